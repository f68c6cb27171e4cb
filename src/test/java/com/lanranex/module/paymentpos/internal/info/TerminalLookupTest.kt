/*
 * Tests TerminalLookup's name lookups and model search against the fixed VendorRegistry. The name
 * lookups return the string "Unknown" on any miss, while findModelByInfo returns the registry's
 * own model object or null. A model code is resolved only within its vendor, so one code can name
 * different models under different vendors. Matching uses exact string equality, and null or empty
 * codes never match.
 */
package com.lanranex.module.paymentpos.internal.info

import com.lanranex.module.paymentpos.internal.info.TerminalLookup.VendorRegistry
import com.lanranex.module.paymentpos.internal.terminal.TerminalInfo
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlin.test.assertSame

class TerminalLookupTest {

    @Test
    fun vendorNameFromCode() {
        assertEquals("Spire", TerminalLookup.getVendorName("92"))
        assertEquals("Unknown", TerminalLookup.getVendorName("42"))
    }

    @Test
    fun modelNameFromVendorAndModelCode() {
        assertEquals("e285", TerminalLookup.getModelName("03", "79"))
    }

    @Test
    fun modelWithItsDataFromTerminalInfo() {
        // The non-null assertion makes a missed lookup fail here, before any field checks run.
        val model = TerminalLookup.findModelByInfo(TerminalInfo("80", "B3"))!!
        // assertSame checks identity, so the lookup must return the registry's own instance.
        assertSame(VendorRegistry.PAX.A920Pro, model)
        assertEquals("A920Pro", model.name)
        assertEquals(true, model.isEmv)
        assertEquals(true, model.isContactless)
        assertEquals(listOf(8774), model.supportedCardTypes)
    }

    @Test
    fun registryListsEveryVendorInOrderWithItsModels() {
        // Both the vendors and each vendor's models are compared as ordered lists of names, so
        // order matters.
        assertEquals(
            listOf(
                "Ingenico" to listOf("iPP320", "iCMP"),
                "Spire" to listOf("SPm20", "SPu90"),
                "Verifone" to listOf("X990", "P200", "P400", "e285"),
                "PAX" to listOf("A920Pro", "A30", "IM30", "A35", "A77"),
            ),
            VendorRegistry.vendors.map { vendor -> vendor.name to vendor.models.map { it.name } },
        )
    }

    @Test
    fun sharedModelCodeResolvesPerVendor() {
        // Code "68" exists under both PAX ("80") and Verifone ("03") and resolves to a different
        // model for each.
        assertEquals("A30", TerminalLookup.getModelName("80", "68"))
        assertEquals("X990", TerminalLookup.getModelName("03", "68"))
        assertSame(VendorRegistry.PAX.A30, TerminalLookup.findModelByInfo(TerminalInfo("80", "68")))
        assertSame(VendorRegistry.Verifone.X990, TerminalLookup.findModelByInfo(TerminalInfo("03", "68")))
    }

    @Test
    fun unknownVendorOrUnknownModelOfKnownVendor() {
        // "70" is a Verifone model, so it is unknown under PAX
        assertEquals("Unknown", TerminalLookup.getModelName("42", "68"))
        assertEquals("Unknown", TerminalLookup.getModelName("80", "70"))
        assertNull(TerminalLookup.findModelByInfo(TerminalInfo("42", "68")))
        assertNull(TerminalLookup.findModelByInfo(TerminalInfo("80", "70")))
    }

    @Test
    fun matchingIsExactAndCaseSensitive() {
        // A partial code and a lowercase model code both miss, so no normalisation happens before
        // comparing.
        assertEquals("Unknown", TerminalLookup.getVendorName("1"))
        assertEquals("Unknown", TerminalLookup.getModelName("80", "b3"))
        assertNull(TerminalLookup.findModelByInfo(TerminalInfo("80", "8")))
    }

    @Test
    fun nullOrEmptyCodeNeverMatches() {
        // A null code on either side, or two empty codes, gives null rather than some default
        // model.
        assertNull(TerminalLookup.findModelByInfo(TerminalInfo(null, "B3")))
        assertNull(TerminalLookup.findModelByInfo(TerminalInfo("80", null)))
        assertNull(TerminalLookup.findModelByInfo(TerminalInfo("", "")))
    }
}
