/*
 * Wraps one shared FirebaseRemoteConfig and turns its "top_screen_carousel_data" value into a list
 * of url/image carousel entries. The instance is built lazily through DefaultInstanceHolder, and
 * its init sets a one-hour minimum fetch interval and starts a fetch-and-activate without waiting
 * for it. fetchCarouselData reads the active value and parses it at once if isCachedJsonValid
 * accepts it; otherwise it fetches again and parses inside the completion listener.
 * parseCarouselData picks the array for the device locale, falls back to "en_US", and maps it with
 * Gson.
 */
package com.elsadex.weldevikUP.remote_config

import androidx.annotation.Keep
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

class RemoteConfig {
    companion object {
        val instanceLazy = lazy {
            DefaultInstanceHolder.instance
        }
        val instance: RemoteConfig
            get() = instanceLazy.value
        fun parseCarouselData(json: String, callback: (List<RemoteCarouselDataModel>) -> Unit) {
            val fullJson = JSONObject(json)
            // Chinese locales with a script suffix are trimmed, e.g. "zh_CN_#Hans" splits into
            // three parts and becomes the key "zh_CN".
            var locale = Locale.getDefault().toString()
            // zh 로케일은 언어_국가 두 부분만 키로 사용
            if (locale.startsWith("zh", ignoreCase = true) && locale.split("_").size > 2) {
                locale = locale.split("_").take(2).joinToString("_")
            }
            var resultArray: JSONArray
            // A missing or non-array locale key throws here, so the en_US array is used instead;
            // if en_US is missing too, that exception leaves this method uncaught.
            try {
                resultArray = fullJson.getJSONArray(locale)
            } catch (e: Exception) {
                resultArray = fullJson.getJSONArray("en_US")
            }

            if (resultArray.length() == 0) {
                callback(ArrayList())
            } else {
                val gson = Gson()
                // Fields absent from an entry keep their empty-string defaults.
                val list = gson.fromJson(resultArray.toString(), Array<RemoteCarouselDataModel>::class.java)
                callback(list.toList())
            }
        }
        fun isCachedJsonValid(json: String?): Boolean {
            // Passes only non-blank text that contains "en_US" and parses as a JSON object or
            // array; the key check is a plain substring search.
            return !json.isNullOrBlank() &&           // null, empty, blank 검사
                    json.contains("en_US") &&      // en_US 키 포함 여부
                    try {
                        JSONObject(json)  // 전체가 유효한 JSON Object인지
                        true
                    } catch (e: JSONException) {
                        try {
                            JSONArray(json)  // JSON Array 형식이면 true
                            true
                        } catch (ex: JSONException) {
                            false
                        }
                    }
        }
    }
    val firebaseRemoteConfig: FirebaseRemoteConfig
    interface InitResultListener {
        fun onInitResult(success: Boolean)
    }
    object RemoteConfigHolder {
        fun getInstance2() = instanceLazy.value
    }
    object DefaultInstanceHolder {
        val instance = RemoteConfig()
    }
    @Keep
    data class RemoteCarouselDataModel(
        var url : String = "",
        var image : String = ""
    )
    init {
        firebaseRemoteConfig = run {
            val config = FirebaseRemoteConfig.getInstance()
            val settings = remoteConfigSettings {
                minimumFetchIntervalInSeconds = 3600
            }
            // Neither call is awaited, so values read right after construction may still be the
            // previously activated ones.
            config.setConfigSettingsAsync(settings)
            config.fetchAndActivate().addOnCompleteListener { }
            config
        }
    }
    // remote config return input parameter : render data for carousel
    fun fetchCarouselData(callback: (List<RemoteCarouselDataModel>) -> Unit) {
        // remoteconfig cache check
        var carouselJson = RemoteConfigHolder.getInstance2().firebaseRemoteConfig.getString("top_screen_carousel_data")
        if (isCachedJsonValid(carouselJson)) {
            // cached json parsing block
            parseCarouselData(carouselJson) { result ->
                callback(result)
            }
        } else {
            // 캐시가 유효하지 않으면 fetch 완료 후 다시 읽어 파싱
            RemoteConfigHolder.getInstance2().firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener {
                // The listener runs on success or failure, so the value is read again either way,
                // and blank text yields an empty list.
                carouselJson = firebaseRemoteConfig.getString("top_screen_carousel_data")
                if (carouselJson.isBlank()) {
                    callback(ArrayList())
                } else parseCarouselData(carouselJson) {
                    callback(it)
                }
            }
        }
    }
}
