package com.lorlelio.driver3.core.api.dto

import com.google.gson.annotations.SerializedName

/** Dados obtidos do serviço de busca da versão do App */
data class ActualAppVersion(
    val version: String,
    val build: String,
    @SerializedName("min_allow_build") val minAllowBuild: Int,
)
