/*
 * QR error correction levels, each with its letter code and recoverable share.
 */
package com.belveto.qcc

enum class ErrorCorrectionLevel(val value: String, val desc: String) {
    // 7%的字码可被修正
    L("L", "7%"),

    // 15%的字码可被修正
    M("M", "15%"),

    // 25%的字码可被修正
    Q("Q", "25%"),

    //   35%的字码可被修正
    H("H", "35%");
}
