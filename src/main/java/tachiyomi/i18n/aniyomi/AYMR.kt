/*
 * Exposes Android string resources as moko StringResource values, grouped in a nested strings
 * object so callers write AYMR.strings.proxy. Each one wraps an id from app.komikku.R.
 */
package tachiyomi.i18n.aniyomi

import dev.icerock.moko.resources.StringResource

public object AYMR {
    public object strings {
        /**
         * Each property is built once, when the strings object is first initialized.
         */
        public val default_eh_proxy_instance: StringResource =
                StringResource(resourceId = app.komikku.R.string.default_eh_proxy_instance)

        public val discord_rpc_enable: StringResource =
                StringResource(resourceId = app.komikku.R.string.discord_rpc_enable)

        public val proxy: StringResource =
                StringResource(resourceId = app.komikku.R.string.proxy)

        public val proxy_base_url: StringResource =
                StringResource(resourceId = app.komikku.R.string.proxy_base_url)

        public val proxy_base_url_summary: StringResource =
                StringResource(resourceId = app.komikku.R.string.proxy_base_url_summary)
    }
}
