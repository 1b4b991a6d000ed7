/*
 * Holds a key and a name as vars, changeable after construction.
 */
package com.talrotec.app.model

data class RepeatModel (
    var key: String,
    var name: String
)
