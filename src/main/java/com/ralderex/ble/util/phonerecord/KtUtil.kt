/*
 * Joins two byte arrays into a fresh one through a ByteArrayOutputStream, placing the argument
 * after or before the receiver.
 */
package com.ralderex.ble.util.phonerecord

import java.io.ByteArrayOutputStream

fun ByteArray.mergeByteArraysAtEnd(otherArray: ByteArray): ByteArray {
    val outputStream = ByteArrayOutputStream()
    outputStream.use {
        it.write(this)
        it.write(otherArray)
    }
    return outputStream.toByteArray()
}

/**
 * The argument comes first, so [3].mergeByteArraysAtStart([1]) gives [1,3].
 */
fun ByteArray.mergeByteArraysAtStart(otherArray: ByteArray): ByteArray {
    val outputStream = ByteArrayOutputStream()
    outputStream.use {
        it.write(otherArray)
        it.write(this)
    }
    return outputStream.toByteArray()
}
