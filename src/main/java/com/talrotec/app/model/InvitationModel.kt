/*
 * Holds an avatar, nickname and registration time as strings, and is Serializable so instances can
 * be serialized.
 */
package com.talrotec.app.model

import java.io.Serializable

data class InvitationModel(val avatar: String, val nickname: String, val registerTime: String): Serializable
