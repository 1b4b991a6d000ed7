/*
 * Pairs an integer with a title; equality and hashing use both.
 */
package com.talrotec.app.model

data class SelectFrequencyModel(
    val num: Int,
    val title: String
)
