/*
 * Holds one user-to-device relation record, with audit fields for who created or deleted it and
 * when. Every property has a default, so the no-argument constructor works.
 */
package com.brivitra.mobile.aaf.service.charge.models

import java.io.Serializable

/**
 * Implementing Serializable lets an instance be written with Java object serialization; every
 * property type is itself serializable.
 */
data class Relation(
    val avatar: String = "",
    val createDate: Long = 0,
    val createDeviceId: String = "",
    val createUserId: String = "",
    val createUserType: Int = 0,
    val delFlag: String = "",
    val deleteDate: Long = 0,
    val deleteDeviceId: String = "",
    val deleteUserId: String = "",
    val deleteUserType: Int = 0,
    val deviceSn: String = "",
    val id: String = "",
    val isInitial: String = "",
    val orderDir: String = "",
    val orderField: String = "",
    val userId: String = "",
    val userName: String = "",
    val userType: Int = 0,
    val modelShowName: String = ""
):Serializable
