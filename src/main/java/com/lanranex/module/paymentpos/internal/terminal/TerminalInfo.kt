package com.lanranex.module.paymentpos.internal.terminal

/**
 * The codes a terminal reports about itself. Either may be missing, and a missing code matches no
 * registry entry.
 */
class TerminalInfo(val vendorCode: String?, val modelCode: String?)
