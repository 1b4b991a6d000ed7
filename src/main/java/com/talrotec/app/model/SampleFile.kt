/*
 * Describes one file by name, type, id and URL, and implements java.io.Serializable.
 */
package com.talrotec.app.model

import java.io.Serializable

data class SampleFile (
        val fileName: String,
        val fileType: String,
        val id: String,
        val url: String
) : Serializable
