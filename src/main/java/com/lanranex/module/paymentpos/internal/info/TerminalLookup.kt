/*
 * Maps vendor and model code strings to fixed terminal descriptions held in a singleton catalogue.
 * Each vendor object holds its own model objects and a private list of them, and VendorRegistry
 * gathers the vendors into one list. A lookup first scans that list for a vendor whose code equals
 * the input, then scans only that vendor's models, so a model code has meaning only together with
 * its vendor code. The public functions return either a display name that falls back to "Unknown",
 * or the matching model object or null.
 */
package com.lanranex.module.paymentpos.internal.info

import com.lanranex.module.paymentpos.internal.terminal.TerminalInfo

internal object TerminalLookup {

    /**
     * Base for catalogue entries; every registered model overrides all five properties, so these
     * defaults apply only to a subclass that leaves one out.
     */
    open class TerminalModel {
        open val code: String = ""
        open val name: String = ""
        open val isEmv: Boolean = false
        open val isContactless: Boolean = false
        open val supportedCardTypes: ArrayList<Int> = ArrayList()
    }

    /**
     * Base for vendor entries; every registered vendor overrides code, name and models, and
     * findModel searches models.
     */
    open class TerminalVendor {
        open val code: String = ""
        open val name: String = ""
        open val models: ArrayList<TerminalModel> = ArrayList()
    }

    object VendorRegistry {

        /**
         * Returns the same list instance on each read, so any change made through this property is
         * seen by every later lookup.
         */
        val vendors: ArrayList<TerminalVendor> get() = VENDORS

        object Ingenico : TerminalVendor() {
            override val code: String = "01"
            override val name: String = "Ingenico"
            /**
             * This is a getter, not an initializer, because initializers run in declaration order
             * and MODELS is assigned further down; a value copied at this point would not yet hold
             * the list.
             */
            override val models: ArrayList<TerminalModel> get() = MODELS

            object IPP320 : TerminalModel() {
                override val code: String = "46"
                override val name: String = "iPP320"
                override val isEmv: Boolean = false
                override val isContactless: Boolean = false
                override val supportedCardTypes: ArrayList<Int> = arrayListOf(40)
            }

            object ICMP : TerminalModel() {
                override val code: String = "56"
                override val name: String = "iCMP"
                override val isEmv: Boolean = false
                override val isContactless: Boolean = false
                override val supportedCardTypes: ArrayList<Int> = arrayListOf(40)
            }

            /**
             * findModel scans this list front to back and returns the first equal code, so if two
             * models shared a code only the earlier would ever be found.
             */
            private val MODELS: ArrayList<TerminalModel> = arrayListOf(
                IPP320,
                ICMP,
            )
            /**
             * This property belongs only to this object; TerminalVendor declares no such property,
             * so code that holds the base type cannot read this list.
             */
            val supportedCardTypes: ArrayList<Int> = arrayListOf(1947)
        }

        object Spire : TerminalVendor() {
            override val code: String = "92"
            override val name: String = "Spire"
            override val models: ArrayList<TerminalModel> get() = MODELS

            object SPm20 : TerminalModel() {
                override val code: String = "20"
                override val name: String = "SPm20"
                override val isEmv: Boolean = false
                override val isContactless: Boolean = false
                override val supportedCardTypes: ArrayList<Int> = arrayListOf(260)
            }

            object SPu90 : TerminalModel() {
                override val code: String = "90"
                override val name: String = "SPu90"
                override val isEmv: Boolean = false
                override val isContactless: Boolean = false
                override val supportedCardTypes: ArrayList<Int> = arrayListOf(12337)
            }

            private val MODELS: ArrayList<TerminalModel> = arrayListOf(
                SPm20,
                SPu90,
            )
            val supportedCardTypes: ArrayList<Int> = arrayListOf(
                2816,
                10355,
                7531,
            )
        }

        object PAX : TerminalVendor() {
            override val code: String = "80"
            override val name: String = "PAX"
            override val models: ArrayList<TerminalModel> get() = MODELS

            object A920Pro : TerminalModel() {
                override val code: String = "B3"
                override val name: String = "A920Pro"
                override val isEmv: Boolean = true
                override val isContactless: Boolean = true
                override val supportedCardTypes: ArrayList<Int> = arrayListOf(8774)
            }

            object A30 : TerminalModel() {
                /**
                 * This code is the same as Verifone's X990. Because findModel searches only one
                 * vendor's models, vendor 80 with model 68 gives A30 and vendor 03 with model 68
                 * gives X990.
                 */
                override val code: String = "68"
                override val name: String = "A30"
                override val isEmv: Boolean = true
                override val isContactless: Boolean = true
                override val supportedCardTypes: ArrayList<Int> = arrayListOf(8870)
            }

            object IM30 : TerminalModel() {
                override val code: String = "08"
                override val name: String = "IM30"
                override val isEmv: Boolean = true
                override val isContactless: Boolean = true
                override val supportedCardTypes: ArrayList<Int> = arrayListOf(8795)
            }

            object A35 : TerminalModel() {
                override val code: String = "00"
                override val name: String = "A35"
                override val isEmv: Boolean = true
                override val isContactless: Boolean = true
                override val supportedCardTypes: ArrayList<Int> = arrayListOf(9061)
            }

            object A77 : TerminalModel() {
                override val code: String = "98"
                override val name: String = "A77"
                override val isEmv: Boolean = true
                override val isContactless: Boolean = true
                override val supportedCardTypes: ArrayList<Int> = arrayListOf(8854)
            }

            private val MODELS: ArrayList<TerminalModel> = arrayListOf(
                A920Pro,
                A30,
                IM30,
                A35,
                A77,
            )
            val supportedCardTypes: ArrayList<Int> = arrayListOf(12216)
        }

        object Verifone : TerminalVendor() {
            override val code: String = "03"
            override val name: String = "Verifone"
            override val models: ArrayList<TerminalModel> get() = MODELS

            object X990 : TerminalModel() {
                override val code: String = "68"
                override val name: String = "X990"
                override val isEmv: Boolean = true
                override val isContactless: Boolean = true
                override val supportedCardTypes: ArrayList<Int> = arrayListOf(37265)
            }

            object P200 : TerminalModel() {
                override val code: String = "70"
                override val name: String = "P200"
                override val isEmv: Boolean = false
                override val isContactless: Boolean = false
                override val supportedCardTypes: ArrayList<Int> = arrayListOf(43690)
            }

            object P400 : TerminalModel() {
                override val code: String = "71"
                override val name: String = "P400"
                override val isEmv: Boolean = false
                override val isContactless: Boolean = false
                override val supportedCardTypes: ArrayList<Int> = arrayListOf(43690)
            }

            object E285 : TerminalModel() {
                override val code: String = "79"
                override val name: String = "e285"
                override val isEmv: Boolean = false
                override val isContactless: Boolean = false
                override val supportedCardTypes: ArrayList<Int> = arrayListOf(768)
            }

            private val MODELS: ArrayList<TerminalModel> = arrayListOf(
                X990,
                P200,
                P400,
                E285,
            )
            val supportedCardTypes: ArrayList<Int> = arrayListOf(
                1478,
                4554,
            )
        }

        /**
         * findVendor scans this list front to back and returns the first vendor with an equal
         * code. With a duplicate code, a later vendor would never be found; the current codes 01,
         * 92, 03 and 80 are all distinct.
         */
        private val VENDORS: ArrayList<TerminalVendor> = arrayListOf(
            Ingenico,
            Spire,
            Verifone,
            PAX,
        )
    }

    // Unmatched vendor codes resolve to "Unknown"
    fun getVendorName(vendorcode: String): String {
        return findVendor(vendorcode)?.name ?: "Unknown"
    }

    /**
     * An unknown vendor and an unknown model under a known vendor both give "Unknown". For
     * example, ("80", "B3") gives A920Pro, while ("01", "B3") gives "Unknown".
     */
    fun getModelName(vendorcode: String, modelcode: String): String {
        val vendor = findVendor(vendorcode) ?: return "Unknown"
        return findModel(vendor, modelcode)?.name ?: "Unknown"
    }

    /**
     * Returns the shared model object rather than a name, so callers can read isEmv, isContactless
     * and the card type list; null means either code from info had no match.
     */
    fun findModelByInfo(info: TerminalInfo): TerminalModel? {
        val vendor = findVendor(info.vendorCode) ?: return null
        return findModel(vendor, info.modelCode)
    }

    /**
     * A null code never equals any registered code, so it gives null. Matching uses exact String
     * equality, so "1" does not match vendor "01".
     */
    private fun findVendor(vendorcode: String?): TerminalVendor? =
        VendorRegistry.vendors.firstOrNull { vendor -> vendor.code == vendorcode }

    /**
     * Only the given vendor's models are searched, so a model code listed under a different vendor
     * gives null here.
     */
    private fun findModel(vendor: TerminalVendor, modelcode: String?): TerminalModel? =
        vendor.models.firstOrNull { model -> model.code == modelcode }
}
