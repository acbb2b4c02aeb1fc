/*
 * Flattens a list of V1Config entries into one key-value Config.
 */
package com.zenvitec.lib.config.data

import com.zenvitec.config.model.V1Config
import com.zenvitec.lib.config.domain.model.Config
import java.util.HashMap

class ConfigMapper {

    fun transform(configs: List<V1Config>): Config {
        val config = HashMap<String, String>()

        configs.forEach {
            val key = it.key
            val value = it.value
            // With duplicate keys the later entry wins, and an empty list yields an empty Config.
            config[key] = value
        }

        return Config(config)
    }
}
