/*
 * Gives shared code typed handles to Android string and plural resources, so text can be
 * referenced as KMR.strings.name or KMR.plurals.name through moko-resources instead of raw
 * integers. Each property wraps exactly one R.string or R.plurals entry in a StringResource or
 * PluralsResource, and nothing else is computed. Data flows one way: the resource ID goes into the
 * handle when the nested object initializes, and callers later hand the handle, or its resourceId,
 * to a resolver that picks the translation for the current locale. Any reference to an R.string or
 * R.plurals name that no longer exists fails to compile at that line.
 */
package tachiyomi.i18n.kmk

import dev.icerock.moko.resources.PluralsResource
import dev.icerock.moko.resources.StringResource

/**
 * Carries no state itself; the data lives in the nested strings and plurals objects. Each nested
 * object is its own JVM class with its own one-time initialization, so touching KMR.strings never
 * builds the plural handles, and touching KMR.plurals never builds the string handles.
 */
public object KMR {
    /**
     * All properties here are eager vals, so the first read of any one of them constructs every
     * StringResource below in declaration order, and later reads return those same instances. JVM
     * class initialization runs that construction once, even if several threads reach the object
     * at the same moment. In every entry shown, the property name matches the R.string name
     * character for character. That keeps a text search for either name landing on both; keep that
     * rule when adding entries, since nothing else enforces it.
     */
    public object strings {
        /**
         * Each handle stores only the resource ID passed to its constructor. The text is looked up
         * later, at resolve time, against whatever configuration is current then, so a language
         * change needs no rebuilt handles. Without moko helpers, the same text comes straight from
         * Android, for example context.getString(KMR.strings.auto_update_app.resourceId). Android
         * resource IDs can differ between builds, so persist a property name, not the number, when
         * anything must survive an app update.
         */
        public val auto_update_app: StringResource =
                StringResource(resourceId = app.komikku.R.string.auto_update_app)

        /**
         * The name is long enough that the declaration wraps, with the type on its own line; that
         * layout is only visual and recurs throughout. The auto_update_app prefix it shares with
         * the entry above is only a naming link: the two point at separate resources.
         */
        public val auto_update_app_disable_auto_download:
                StringResource =
                StringResource(resourceId = app.komikku.R.string.auto_update_app_disable_auto_download)

        /**
         * Whether a string takes format arguments is decided by its text in the resource files,
         * not by anything here; the handle type is the same either way. Callers must pass whatever
         * arguments the text expects, and a wrong count shows up only when the text is formatted
         * at run time.
         */
        public val pref_auto_sync_progress_from_trackers:
                StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_auto_sync_progress_from_trackers)

        /**
         * Although this name and the one above share sync_progress_from_trackers, they are
         * independent fields; editing the resource behind one leaves the other untouched.
         */
        public val sync_progress_from_trackers_up_to_chapter:
                StringResource =
                StringResource(resourceId = app.komikku.R.string.sync_progress_from_trackers_up_to_chapter)

        /**
         * A substring search for label_library_update_errors also finds
         * option_label_library_update_errors. A search for the shorter library_update_errors also
         * finds info_empty_library_update_errors further down. All three are separate resources,
         * so confirm the full name before editing one.
         */
        public val label_library_update_errors: StringResource =
                StringResource(resourceId = app.komikku.R.string.label_library_update_errors)

        /**
         * Names containing related_mangas appear at several separate points in this object rather
         * than as one block. Lookup is always by property name, so where a declaration sits has no
         * effect on callers.
         */
        public val related_mangas_more: StringResource =
                StringResource(resourceId = app.komikku.R.string.related_mangas_more)

        /**
         * pref_ is a naming prefix only; this object ties no handle to any stored setting key, so
         * a setting and its label can be renamed independently of each other.
         */
        public val pref_manga_info: StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_manga_info)

        /**
         * A run of entries sharing one prefix begins here and lasts until the first theme_ name.
         * Several of them come as a base name plus a _summary twin. Each twin is an independent
         * handle, so showing a title and its subtitle means resolving two resources, and deleting
         * one leaves the other in place.
         */
        public val pref_discord_configuration: StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_discord_configuration)

        public val pref_enable_discord_rpc: StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_enable_discord_rpc)

        public val pref_discord_custom_message: StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_discord_custom_message)

        public val pref_discord_custom_message_summary:
                StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_discord_custom_message_summary)

        /**
         * Five show_ names in this run each have a _summary twin, and custom_message above has one
         * as well; every twin is declared directly after its base name.
         */
        public val pref_discord_show_progress: StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_discord_show_progress)

        public val pref_discord_show_progress_summary:
                StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_discord_show_progress_summary)

        public val pref_discord_show_timestamp: StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_discord_show_timestamp)

        public val pref_discord_show_timestamp_summary:
                StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_discord_show_timestamp_summary)

        public val pref_discord_show_buttons: StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_discord_show_buttons)

        public val pref_discord_show_buttons_summary:
                StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_discord_show_buttons_summary)

        public val pref_discord_show_download_button:
                StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_discord_show_download_button)

        public val pref_discord_show_download_button_summary:
                StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_discord_show_download_button_summary)

        public val pref_discord_show_discord_button:
                StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_discord_show_discord_button)

        public val pref_discord_show_discord_button_summary:
                StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_discord_show_discord_button_summary)

        /**
         * pref_category_ names appear here and again near the end of strings. This object imposes
         * no grouping on them beyond the shared prefix, so any section layout comes from where
         * callers place the handles.
         */
        public val pref_category_discord_customization:
                StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_category_discord_customization)

        /**
         * The incognito base name has two companions, one ending in _categories_details and one
         * ending in _summary. That makes three separate resources, not one text with variants.
         */
        public val pref_discord_incognito: StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_discord_incognito)

        public val pref_discord_incognito_categories_details:
                StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_discord_incognito_categories_details)

        public val pref_discord_incognito_summary:
                StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_discord_incognito_summary)

        /**
         * The status handle and the three after it, idle, dnd and online, are plain text handles.
         * This object holds no value that says which of the three applies, so any mapping from a
         * stored choice to one of them has to be written where they are read.
         */
        public val pref_discord_status: StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_discord_status)

        public val pref_discord_idle: StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_discord_idle)

        public val pref_discord_dnd: StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_discord_dnd)

        public val pref_discord_online: StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_discord_online)

        /**
         * theme_ handles are scattered: four start here, and three more appear later between
         * unrelated entries. Any list of themes built from them takes its order from the caller,
         * not from this declaration order.
         */
        public val theme_mocha: StringResource =
                StringResource(resourceId = app.komikku.R.string.theme_mocha)

        public val theme_sapphire: StringResource =
                StringResource(resourceId = app.komikku.R.string.theme_sapphire)

        public val theme_cloudflare: StringResource =
                StringResource(resourceId = app.komikku.R.string.theme_cloudflare)

        /**
         * theme_custom, custom_color_description below, and pref_custom_color and
         * pref_custom_theme_style further on all share the word custom. As far as this object
         * goes, they are unrelated fields.
         */
        public val theme_custom: StringResource =
                StringResource(resourceId = app.komikku.R.string.theme_custom)

        public val custom_color_description: StringResource =
                StringResource(resourceId = app.komikku.R.string.custom_color_description)

        public val preload_library_cover_color: StringResource =
                StringResource(resourceId = app.komikku.R.string.preload_library_cover_color)

        /**
         * The trailing underscore belongs to both the property name and the R.string name, so
         * every reference must keep it. Dropping it names a field that does not exist, and the
         * build fails.
         */
        public val current_: StringResource =
                StringResource(resourceId = app.komikku.R.string.current_)

        /**
         * extensions_page_more here and extensions_page_need_refresh later share a prefix but are
         * separated by unrelated entries, so only a prefix search finds both.
         */
        public val extensions_page_more: StringResource =
                StringResource(resourceId = app.komikku.R.string.extensions_page_more)

        /**
         * Four scroll actions sit together: to_top, to_next, to_previous and to_bottom. Their
         * order here is declaration order only and imposes none on any menu.
         */
        public val action_scroll_to_top: StringResource =
                StringResource(resourceId = app.komikku.R.string.action_scroll_to_top)

        public val action_scroll_to_next: StringResource =
                StringResource(resourceId = app.komikku.R.string.action_scroll_to_next)

        public val action_scroll_to_previous: StringResource =
                StringResource(resourceId = app.komikku.R.string.action_scroll_to_previous)

        public val action_scroll_to_bottom: StringResource =
                StringResource(resourceId = app.komikku.R.string.action_scroll_to_bottom)

        /**
         * open is a Kotlin modifier keyword, but modifiers are soft keywords and may be used as
         * identifiers, so KMR.strings.open is an ordinary property. It fits on one line, which is
         * why it skips the wrapped layout used elsewhere.
         */
        public val open: StringResource = StringResource(resourceId = app.komikku.R.string.open)

        public val batch_add_description: StringResource =
                StringResource(resourceId = app.komikku.R.string.batch_add_description)

        /**
         * saved_searches_ entries are split: saved_searches_delete sits here, while
         * saved_searches_add_feed and saved_searches_feeds come much later.
         */
        public val saved_searches_delete: StringResource =
                StringResource(resourceId = app.komikku.R.string.saved_searches_delete)

        public val login_failed: StringResource =
                StringResource(resourceId = app.komikku.R.string.login_failed)

        public val action_display_source_badge: StringResource =
                StringResource(resourceId = app.komikku.R.string.action_display_source_badge)

        public val action_display_language_icon: StringResource =
                StringResource(resourceId = app.komikku.R.string.action_display_language_icon)

        public val action_panorama_cover: StringResource =
                StringResource(resourceId = app.komikku.R.string.action_panorama_cover)

        /**
         * Three clipboard handles follow, ending in _first_page, _second_page and _combined_page.
         * Each is separate, so offering all three means resolving three resources.
         */
        public val action_copy_to_clipboard_first_page:
                StringResource =
                StringResource(resourceId = app.komikku.R.string.action_copy_to_clipboard_first_page)

        public val action_copy_to_clipboard_second_page:
                StringResource =
                StringResource(resourceId = app.komikku.R.string.action_copy_to_clipboard_second_page)

        public val action_copy_to_clipboard_combined_page:
                StringResource =
                StringResource(resourceId = app.komikku.R.string.action_copy_to_clipboard_combined_page)

        /**
         * Permission-related handles are interleaved with others. The external storage name and
         * its writing_..._description variant sit here, the plain _description comes a few entries
         * later, and permission_writing_external_storage_succeed comes after that. Several of
         * these differ only in a middle word, so check each full name.
         */
        public val onboarding_permission_external_storage:
                StringResource =
                StringResource(resourceId = app.komikku.R.string.onboarding_permission_external_storage)

        public val onboarding_permission_writing_external_storage_description:
                StringResource =
                StringResource(resourceId = app.komikku.R.string.onboarding_permission_writing_external_storage_description)

        /**
         * job_failed_schedule_update_check has a counterpart, job_failed_schedule_backup_check,
         * declared much further down. The two differ in one word and point at different resources.
         */
        public val job_failed_schedule_update_check:
                StringResource =
                StringResource(resourceId = app.komikku.R.string.job_failed_schedule_update_check)

        public val update_completed: StringResource =
                StringResource(resourceId = app.komikku.R.string.update_completed)

        public val onboarding_permission_external_storage_description:
                StringResource =
                StringResource(resourceId = app.komikku.R.string.onboarding_permission_external_storage_description)

        public val action_library_search: StringResource =
                StringResource(resourceId = app.komikku.R.string.action_library_search)

        public val updating: StringResource = StringResource(resourceId = app.komikku.R.string.updating)

        public val permission_writing_external_storage_succeed:
                StringResource =
                StringResource(resourceId = app.komikku.R.string.permission_writing_external_storage_succeed)

        public val saved_searches_add_feed: StringResource =
                StringResource(resourceId = app.komikku.R.string.saved_searches_add_feed)

        public val release_page: StringResource =
                StringResource(resourceId = app.komikku.R.string.release_page)

        public val could_not_install_update: StringResource =
                StringResource(resourceId = app.komikku.R.string.could_not_install_update)

        public val extensions_page_need_refresh: StringResource =
                StringResource(resourceId = app.komikku.R.string.extensions_page_need_refresh)

        /**
         * These two theme_ names sit apart from the other theme_ handles; nothing links them to
         * that group except the prefix.
         */
        public val theme_matrix: StringResource =
                StringResource(resourceId = app.komikku.R.string.theme_matrix)

        public val theme_doom: StringResource =
                StringResource(resourceId = app.komikku.R.string.theme_doom)

        public val pref_private_installer_warning: StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_private_installer_warning)

        /**
         * update_check_try_now is one of several update_ names spread through the object,
         * alongside update_completed above and update_check_notification_preview_available further
         * down.
         */
        public val update_check_try_now: StringResource =
                StringResource(resourceId = app.komikku.R.string.update_check_try_now)

        public val info_empty_library_update_errors: StringResource =
                StringResource(resourceId = app.komikku.R.string.info_empty_library_update_errors)

        /**
         * saved_searches_feeds and too_many_in_feed share the word feed with
         * saved_searches_add_feed above and action_sort_feed later. All of them are independent
         * fields.
         */
        public val saved_searches_feeds: StringResource =
                StringResource(resourceId = app.komikku.R.string.saved_searches_feeds)

        public val too_many_in_feed: StringResource =
                StringResource(resourceId = app.komikku.R.string.too_many_in_feed)

        /**
         * Two base names with _description twins follow: fetch_manga_metadata_on_add and
         * fetch_manga_chapters_on_add. Each description is its own resource, so editing a title
         * never changes its description.
         */
        public val pref_fetch_manga_metadata_on_add: StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_fetch_manga_metadata_on_add)

        public val pref_fetch_manga_metadata_on_add_description:
                StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_fetch_manga_metadata_on_add_description)

        public val pref_fetch_manga_chapters_on_add: StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_fetch_manga_chapters_on_add)

        public val pref_fetch_manga_chapters_on_add_description:
                StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_fetch_manga_chapters_on_add_description)

        /**
         * scale_type_double is separate from the four scale_type_ names with digit suffixes
         * further down. Those digits are part of the identifiers only and hold no numeric value
         * here.
         */
        public val scale_type_double: StringResource =
                StringResource(resourceId = app.komikku.R.string.scale_type_double)

        public val theme_cottoncandy: StringResource =
                StringResource(resourceId = app.komikku.R.string.theme_cottoncandy)

        public val pref_pinch_to_zoom: StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_pinch_to_zoom)

        public val pref_track_on_add_library: StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_track_on_add_library)

        /**
         * pref_category_connections and pref_connections_summary belong together by name, but the
         * summary drops the category_ part, so a search for the full category name misses it.
         */
        public val pref_category_connections: StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_category_connections)

        public val pref_connections_summary: StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_connections_summary)

        /**
         * connections_ base name plus an _info twin; the info text is a separate resource.
         */
        public val connections_discord: StringResource =
                StringResource(resourceId = app.komikku.R.string.connections_discord)

        public val connections_discord_info: StringResource =
                StringResource(resourceId = app.komikku.R.string.connections_discord_info)

        /**
         * Thirteen custom_theme_palette_ handles follow in an unbroken run, from cathode to pop.
         * Each holds a label resource ID only; no colour values live in this object.
         */
        public val custom_theme_palette_cathode: StringResource =
                StringResource(resourceId = app.komikku.R.string.custom_theme_palette_cathode)

        public val custom_theme_palette_lcd: StringResource =
                StringResource(resourceId = app.komikku.R.string.custom_theme_palette_lcd)

        public val custom_theme_palette_pico: StringResource =
                StringResource(resourceId = app.komikku.R.string.custom_theme_palette_pico)

        public val custom_theme_palette_sunset: StringResource =
                StringResource(resourceId = app.komikku.R.string.custom_theme_palette_sunset)

        public val custom_theme_palette_spectral: StringResource =
                StringResource(resourceId = app.komikku.R.string.custom_theme_palette_spectral)

        public val custom_theme_palette_raspberry: StringResource =
                StringResource(resourceId = app.komikku.R.string.custom_theme_palette_raspberry)

        public val custom_theme_palette_patagonia: StringResource =
                StringResource(resourceId = app.komikku.R.string.custom_theme_palette_patagonia)

        public val custom_theme_palette_bubblegum: StringResource =
                StringResource(resourceId = app.komikku.R.string.custom_theme_palette_bubblegum)

        public val custom_theme_palette_outrun: StringResource =
                StringResource(resourceId = app.komikku.R.string.custom_theme_palette_outrun)

        public val custom_theme_palette_springfield: StringResource =
                StringResource(resourceId = app.komikku.R.string.custom_theme_palette_springfield)

        public val custom_theme_palette_casual: StringResource =
                StringResource(resourceId = app.komikku.R.string.custom_theme_palette_casual)

        /**
         * The longest palette name keeps underscores between every word, in both the property and
         * the R.string name. It wraps only because of its length.
         */
        public val custom_theme_palette_night_at_the_beach:
                StringResource =
                StringResource(resourceId = app.komikku.R.string.custom_theme_palette_night_at_the_beach)

        public val custom_theme_palette_pop: StringResource =
                StringResource(resourceId = app.komikku.R.string.custom_theme_palette_pop)

        public val pref_custom_theme_style: StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_custom_theme_style)

        public val downloaded_data: StringResource =
                StringResource(resourceId = app.komikku.R.string.downloaded_data)

        /**
         * Eight download_cache_renew_interval handles start here: the base name, an _info
         * companion, a _manual option and five hour-based options. The hour counts exist only
         * inside the names and no durations are stored here, so any code that turns a selected
         * option into a time span must keep its own values in step with these handles.
         */
        public val download_cache_renew_interval: StringResource =
                StringResource(resourceId = app.komikku.R.string.download_cache_renew_interval)

        public val download_cache_renew_interval_info:
                StringResource =
                StringResource(resourceId = app.komikku.R.string.download_cache_renew_interval_info)

        public val download_cache_renew_interval_manual:
                StringResource =
                StringResource(resourceId = app.komikku.R.string.download_cache_renew_interval_manual)

        public val download_cache_renew_interval_1hour:
                StringResource =
                StringResource(resourceId = app.komikku.R.string.download_cache_renew_interval_1hour)

        public val download_cache_renew_interval_2hour:
                StringResource =
                StringResource(resourceId = app.komikku.R.string.download_cache_renew_interval_2hour)

        public val download_cache_renew_interval_6hour:
                StringResource =
                StringResource(resourceId = app.komikku.R.string.download_cache_renew_interval_6hour)

        public val download_cache_renew_interval_12hour:
                StringResource =
                StringResource(resourceId = app.komikku.R.string.download_cache_renew_interval_12hour)

        public val download_cache_renew_interval_24hour:
                StringResource =
                StringResource(resourceId = app.komikku.R.string.download_cache_renew_interval_24hour)

        /**
         * A base-and-_summary pair for top_align_cover; the summary is a separate text.
         */
        public val pref_top_align_cover: StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_top_align_cover)

        public val pref_top_align_cover_summary: StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_top_align_cover_summary)

        /**
         * pref_paged_disable_zoom_in and pref_viewer_nav_smaller_tap_zone sit between two cover
         * pairs; names, not position, identify them.
         */
        public val pref_paged_disable_zoom_in: StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_paged_disable_zoom_in)

        public val pref_viewer_nav_smaller_tap_zone: StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_viewer_nav_smaller_tap_zone)

        /**
         * Four names start with pref_panorama_: this pair plus pref_panorama_cover_flow and its
         * _summary further down. All of them are distinct from action_panorama_cover above.
         */
        public val pref_panorama_cover: StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_panorama_cover)

        public val pref_panorama_cover_summary: StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_panorama_cover_summary)

        /**
         * These two names mix camel case with underscores. The property copies the R.string name
         * exactly, and Kotlin identifiers are case-sensitive, so every reference must keep the
         * capitals.
         */
        public val migrationConfigScreen_smartSearchSingleEntryTitle:
                StringResource =
                StringResource(resourceId = app.komikku.R.string.migrationConfigScreen_smartSearchSingleEntryTitle)

        public val migrationConfigScreen_smartSearchSingleEntrySubtitle:
                StringResource =
                StringResource(resourceId = app.komikku.R.string.migrationConfigScreen_smartSearchSingleEntrySubtitle)

        public val option_label_library_update_errors: StringResource =
                StringResource(resourceId = app.komikku.R.string.option_label_library_update_errors)

        /**
         * active_account, the accounts entry a few lines below and no_accounts_found are separate
         * entries near each other. None of them holds account data, only resource IDs.
         */
        public val active_account: StringResource =
                StringResource(resourceId = app.komikku.R.string.active_account)

        public val chapters_from_database: StringResource =
                StringResource(resourceId = app.komikku.R.string.chapters_from_database)

        public val discord_accounts: StringResource =
                StringResource(resourceId = app.komikku.R.string.discord_accounts)

        public val job_failed_schedule_backup_check:
                StringResource =
                StringResource(resourceId = app.komikku.R.string.job_failed_schedule_backup_check)

        public val pref_custom_color: StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_custom_color)

        public val no_accounts_found: StringResource =
                StringResource(resourceId = app.komikku.R.string.no_accounts_found)

        /**
         * Four scale_type_ handles with digit suffixes follow in a row, then
         * pref_webtoon_scale_type. Each one is resolved on its own, so listing all four takes four
         * lookups.
         */
        public val scale_type_4_3: StringResource =
                StringResource(resourceId = app.komikku.R.string.scale_type_4_3)

        public val scale_type_3_2: StringResource =
                StringResource(resourceId = app.komikku.R.string.scale_type_3_2)

        public val scale_type_16_9: StringResource =
                StringResource(resourceId = app.komikku.R.string.scale_type_16_9)

        public val scale_type_20_9: StringResource =
                StringResource(resourceId = app.komikku.R.string.scale_type_20_9)

        public val pref_webtoon_scale_type: StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_webtoon_scale_type)

        public val pref_smart_scale_long_strip_gap: StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_smart_scale_long_strip_gap)

        /**
         * web_dav starts a block of eight pref_webdav_ names: four settings, each followed by a
         * twin ending in _summ. That suffix differs from the _summary used elsewhere, so a search
         * for _summary misses these four. The base name splits web_dav with an underscore while
         * the pref_ names write webdav as one word; keep both spellings as they are.
         */
        public val web_dav: StringResource =
                StringResource(resourceId = app.komikku.R.string.web_dav)

        public val pref_webdav_url: StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_webdav_url)

        public val pref_webdav_url_summ: StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_webdav_url_summ)

        public val pref_webdav_username: StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_webdav_username)

        public val pref_webdav_username_summ: StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_webdav_username_summ)

        /**
         * Like every entry, this holds only a resource ID for displayed text; no credential
         * entered by a user passes through this object.
         */
        public val pref_webdav_password: StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_webdav_password)

        public val pref_webdav_password_summ: StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_webdav_password_summ)

        public val pref_webdav_folder: StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_webdav_folder)

        public val pref_webdav_folder_summ: StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_webdav_folder_summ)

        public val manual_download: StringResource =
                StringResource(resourceId = app.komikku.R.string.manual_download)

        /**
         * pref_theme_cover_based and its _style entry are followed by nine _style_ variant
         * handles, from fruitsalad through neutral. No style values or enum are defined here, so
         * code that chooses one handle per style must pair them itself.
         */
        public val pref_theme_cover_based: StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_theme_cover_based)

        public val pref_theme_cover_based_style: StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_theme_cover_based_style)

        public val pref_theme_cover_based_style_fruitsalad:
                StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_theme_cover_based_style_fruitsalad)

        public val pref_theme_cover_based_style_monochrome:
                StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_theme_cover_based_style_monochrome)

        public val pref_theme_cover_based_style_tonalspot:
                StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_theme_cover_based_style_tonalspot)

        /**
         * Unlike its neighbours, this entry puts the type on the same line as the name even though
         * the name is long; only the layout differs, not the meaning.
         */
        public val pref_theme_cover_based_style_content: StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_theme_cover_based_style_content)

        public val pref_theme_cover_based_style_fidelity:
                StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_theme_cover_based_style_fidelity)

        public val pref_theme_cover_based_style_vibrant:
                StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_theme_cover_based_style_vibrant)

        public val pref_theme_cover_based_style_rainbow:
                StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_theme_cover_based_style_rainbow)

        public val pref_theme_cover_based_style_expressive:
                StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_theme_cover_based_style_expressive)

        public val pref_theme_cover_based_style_neutral:
                StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_theme_cover_based_style_neutral)

        /**
         * show_chapters_titles uses _title and _subtitle suffixes rather than the _summary twin
         * seen elsewhere; both are plain handles.
         */
        public val show_chapters_titles_title: StringResource =
                StringResource(resourceId = app.komikku.R.string.show_chapters_titles_title)

        public val show_chapters_titles_subtitle: StringResource =
                StringResource(resourceId = app.komikku.R.string.show_chapters_titles_subtitle)

        public val pref_source_related_mangas: StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_source_related_mangas)

        public val pref_source_related_mangas_summary:
                StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_source_related_mangas_summary)

        public val update_check_notification_preview_available:
                StringResource =
                StringResource(resourceId = app.komikku.R.string.update_check_notification_preview_available)

        public val pref_panorama_cover_flow: StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_panorama_cover_flow)

        public val pref_panorama_cover_flow_summary: StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_panorama_cover_flow_summary)

        public val related_mangas_website_suggestions:
                StringResource =
                StringResource(resourceId = app.komikku.R.string.related_mangas_website_suggestions)

        public val action_toggle_nsfw_only: StringResource =
                StringResource(resourceId = app.komikku.R.string.action_toggle_nsfw_only)

        public val action_filter_non_library_entries:
                StringResource =
                StringResource(resourceId = app.komikku.R.string.action_filter_non_library_entries)

        public val action_search_for_source: StringResource =
                StringResource(resourceId = app.komikku.R.string.action_search_for_source)

        /**
         * Three pref_show_..._progress_banner handles, for updating, syncing and restoring, follow
         * in a row. Their names differ only in the middle word.
         */
        public val pref_show_updating_progress_banner:
                StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_show_updating_progress_banner)

        public val pref_show_syncing_progress_banner:
                StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_show_syncing_progress_banner)

        public val pref_show_restoring_progress_banner:
                StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_show_restoring_progress_banner)

        public val action_clear_manga: StringResource =
                StringResource(resourceId = app.komikku.R.string.action_clear_manga)

        public val sponsor_me: StringResource =
                StringResource(resourceId = app.komikku.R.string.sponsor_me)

        public val special_services: StringResource =
                StringResource(resourceId = app.komikku.R.string.special_services)

        public val whats_coming: StringResource =
                StringResource(resourceId = app.komikku.R.string.whats_coming)

        /**
         * Three related-manga settings follow, each as a base name plus _summary:
         * put_related_mangas_in_overflow, pref_show_home_on_related_mangas and
         * pref_expand_related_mangas. The first omits the pref_ prefix the others use, so a search
         * on pref_ alone misses it.
         */
        public val put_related_mangas_in_overflow:
                StringResource =
                StringResource(resourceId = app.komikku.R.string.put_related_mangas_in_overflow)

        public val put_related_mangas_in_overflow_summary:
                StringResource =
                StringResource(resourceId = app.komikku.R.string.put_related_mangas_in_overflow_summary)

        public val pref_show_home_on_related_mangas:
                StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_show_home_on_related_mangas)

        public val pref_show_home_on_related_mangas_summary:
                StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_show_home_on_related_mangas_summary)

        public val pref_expand_related_mangas: StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_expand_related_mangas)

        public val pref_expand_related_mangas_summary:
                StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_expand_related_mangas_summary)

        public val pref_show_empty_categories_search:
                StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_show_empty_categories_search)

        /**
         * pref_library_filter_categories_details repeats the _categories_details suffix from the
         * incognito group above, but the two are separate resources.
         */
        public val pref_library_filter_categories_details:
                StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_library_filter_categories_details)

        public val action_confirm_color: StringResource =
                StringResource(resourceId = app.komikku.R.string.action_confirm_color)

        public val action_show_hidden_categories:
                StringResource =
                StringResource(resourceId = app.komikku.R.string.action_show_hidden_categories)

        /**
         * Two unfinished filters, one ending in _manga and one in _chapter; they are separate
         * handles.
         */
        public val action_filter_unfinished_manga:
                StringResource =
                StringResource(resourceId = app.komikku.R.string.action_filter_unfinished_manga)

        public val action_filter_unfinished_chapter:
                StringResource =
                StringResource(resourceId = app.komikku.R.string.action_filter_unfinished_chapter)

        public val action_bulk_select: StringResource =
                StringResource(resourceId = app.komikku.R.string.action_bulk_select)

        /**
         * Three duplicate-handling actions follow: skip_all_duplicate_manga, skip_duplicate_manga
         * and allow_all_duplicate_manga. The first two differ only by _all_; both have the same
         * type, so picking the wrong one still compiles.
         */
        public val action_skip_all_duplicate_manga:
                StringResource =
                StringResource(resourceId = app.komikku.R.string.action_skip_all_duplicate_manga)

        public val action_skip_duplicate_manga: StringResource =
                StringResource(resourceId = app.komikku.R.string.action_skip_duplicate_manga)

        public val action_allow_all_duplicate_manga:
                StringResource =
                StringResource(resourceId = app.komikku.R.string.action_allow_all_duplicate_manga)

        public val action_remove_merged: StringResource =
                StringResource(resourceId = app.komikku.R.string.action_remove_merged)

        /**
         * error_opening_folder and action_open_folder are neighbours with different prefixes; this
         * object does not tie the error text to the action.
         */
        public val error_opening_folder: StringResource =
                StringResource(resourceId = app.komikku.R.string.error_opening_folder)

        public val action_open_folder: StringResource =
                StringResource(resourceId = app.komikku.R.string.action_open_folder)

        public val label_to_be_updated: StringResource =
                StringResource(resourceId = app.komikku.R.string.label_to_be_updated)

        public val pref_landscape_zoom_type: StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_landscape_zoom_type)

        public val action_sort_feed: StringResource =
                StringResource(resourceId = app.komikku.R.string.action_sort_feed)

        public val action_hide: StringResource =
                StringResource(resourceId = app.komikku.R.string.action_hide)

        /**
         * From here on, every entry keeps the type on the declaring line regardless of name
         * length, unlike the wrapped form above; the difference is only layout.
         */
        public val action_display_comfortable_grid_panorama: StringResource =
                StringResource(resourceId = app.komikku.R.string.action_display_comfortable_grid_panorama)

        public val action_manual_install: StringResource =
                StringResource(resourceId = app.komikku.R.string.action_manual_install)

        public val action_update: StringResource =
                StringResource(resourceId = app.komikku.R.string.action_update)

        public val action_dismiss: StringResource =
                StringResource(resourceId = app.komikku.R.string.action_dismiss)

        public val action_navigate_back: StringResource =
                StringResource(resourceId = app.komikku.R.string.action_navigate_back)

        /**
         * From this entry to the end of strings, names are in ascending alphabetical order, unlike
         * the mixed order above. Inserting new entries in place keeps that order and makes a
         * near-duplicate name easy to spot; an exact duplicate would not compile. This first
         * prefixed block holds a dialog description, a connect action, thirteen error_ handles, a
         * replace_credentials_notice, seven stage_ handles and five status_ handles.
         */
        public val blomp_account_dialog_description: StringResource =
                StringResource(resourceId = app.komikku.R.string.blomp_account_dialog_description)

        public val blomp_connect_action: StringResource =
                StringResource(resourceId = app.komikku.R.string.blomp_connect_action)

        public val blomp_error_access_denied: StringResource =
                StringResource(resourceId = app.komikku.R.string.blomp_error_access_denied)

        public val blomp_error_authentication: StringResource =
                StringResource(resourceId = app.komikku.R.string.blomp_error_authentication)

        public val blomp_error_cleanup: StringResource =
                StringResource(resourceId = app.komikku.R.string.blomp_error_cleanup)

        public val blomp_error_conflict: StringResource =
                StringResource(resourceId = app.komikku.R.string.blomp_error_conflict)

        public val blomp_error_connection_test: StringResource =
                StringResource(resourceId = app.komikku.R.string.blomp_error_connection_test)

        public val blomp_error_credential_storage: StringResource =
                StringResource(resourceId = app.komikku.R.string.blomp_error_credential_storage)

        public val blomp_error_http: StringResource =
                StringResource(resourceId = app.komikku.R.string.blomp_error_http)

        public val blomp_error_invalid_credentials: StringResource =
                StringResource(resourceId = app.komikku.R.string.blomp_error_invalid_credentials)

        public val blomp_error_invalid_response: StringResource =
                StringResource(resourceId = app.komikku.R.string.blomp_error_invalid_response)

        public val blomp_error_network: StringResource =
                StringResource(resourceId = app.komikku.R.string.blomp_error_network)

        public val blomp_error_quota: StringResource =
                StringResource(resourceId = app.komikku.R.string.blomp_error_quota)

        public val blomp_error_timeout: StringResource =
                StringResource(resourceId = app.komikku.R.string.blomp_error_timeout)

        public val blomp_error_unsafe_endpoint: StringResource =
                StringResource(resourceId = app.komikku.R.string.blomp_error_unsafe_endpoint)

        public val blomp_replace_credentials_notice: StringResource =
                StringResource(resourceId = app.komikku.R.string.blomp_replace_credentials_notice)

        /**
         * The stage_ handles name steps by suffix. Their alphabetical order here says nothing
         * about the order in which any process runs.
         */
        public val blomp_stage_authentication: StringResource =
                StringResource(resourceId = app.komikku.R.string.blomp_stage_authentication)

        public val blomp_stage_container_access: StringResource =
                StringResource(resourceId = app.komikku.R.string.blomp_stage_container_access)

        public val blomp_stage_delete: StringResource =
                StringResource(resourceId = app.komikku.R.string.blomp_stage_delete)

        public val blomp_stage_download: StringResource =
                StringResource(resourceId = app.komikku.R.string.blomp_stage_download)

        public val blomp_stage_list: StringResource =
                StringResource(resourceId = app.komikku.R.string.blomp_stage_list)

        public val blomp_stage_storage_access: StringResource =
                StringResource(resourceId = app.komikku.R.string.blomp_stage_storage_access)

        public val blomp_stage_upload: StringResource =
                StringResource(resourceId = app.komikku.R.string.blomp_stage_upload)

        /**
         * Five status_ handles follow, also in alphabetical order. No state type is defined here,
         * so which text is shown for which state depends entirely on the caller.
         */
        public val blomp_status_configured: StringResource =
                StringResource(resourceId = app.komikku.R.string.blomp_status_configured)

        public val blomp_status_connected_at: StringResource =
                StringResource(resourceId = app.komikku.R.string.blomp_status_connected_at)

        public val blomp_status_connecting: StringResource =
                StringResource(resourceId = app.komikku.R.string.blomp_status_connecting)

        public val blomp_status_error: StringResource =
                StringResource(resourceId = app.komikku.R.string.blomp_status_error)

        public val blomp_status_not_configured: StringResource =
                StringResource(resourceId = app.komikku.R.string.blomp_status_not_configured)

        /**
         * Six branding_preview_ handles follow: current, palette, proposed, splash_dark,
         * splash_light and theme.
         */
        public val branding_preview_current: StringResource =
                StringResource(resourceId = app.komikku.R.string.branding_preview_current)

        public val branding_preview_palette: StringResource =
                StringResource(resourceId = app.komikku.R.string.branding_preview_palette)

        public val branding_preview_proposed: StringResource =
                StringResource(resourceId = app.komikku.R.string.branding_preview_proposed)

        public val branding_preview_splash_dark: StringResource =
                StringResource(resourceId = app.komikku.R.string.branding_preview_splash_dark)

        public val branding_preview_splash_light: StringResource =
                StringResource(resourceId = app.komikku.R.string.branding_preview_splash_light)

        public val branding_preview_theme: StringResource =
                StringResource(resourceId = app.komikku.R.string.branding_preview_theme)

        /**
         * Fourteen chapter_colorization_ handles follow, alphabetically from action_with_state to
         * waiting_connection, then chapter_colorize on its own. That last name is a different
         * field despite the shared start.
         */
        public val chapter_colorization_action_with_state: StringResource =
                StringResource(resourceId = app.komikku.R.string.chapter_colorization_action_with_state)

        public val chapter_colorization_cancelled: StringResource =
                StringResource(resourceId = app.komikku.R.string.chapter_colorization_cancelled)

        public val chapter_colorization_completed: StringResource =
                StringResource(resourceId = app.komikku.R.string.chapter_colorization_completed)

        public val chapter_colorization_delete_action: StringResource =
                StringResource(resourceId = app.komikku.R.string.chapter_colorization_delete_action)

        /**
         * downloading and downloading_result differ only by suffix. Swapping them still compiles,
         * so the mistake would show only in the displayed text.
         */
        public val chapter_colorization_downloading: StringResource =
                StringResource(resourceId = app.komikku.R.string.chapter_colorization_downloading)

        public val chapter_colorization_downloading_result: StringResource =
                StringResource(resourceId = app.komikku.R.string.chapter_colorization_downloading_result)

        public val chapter_colorization_failed: StringResource =
                StringResource(resourceId = app.komikku.R.string.chapter_colorization_failed)

        public val chapter_colorization_not_colorized: StringResource =
                StringResource(resourceId = app.komikku.R.string.chapter_colorization_not_colorized)

        public val chapter_colorization_processing: StringResource =
                StringResource(resourceId = app.komikku.R.string.chapter_colorization_processing)

        public val chapter_colorization_queued: StringResource =
                StringResource(resourceId = app.komikku.R.string.chapter_colorization_queued)

        public val chapter_colorization_ready: StringResource =
                StringResource(resourceId = app.komikku.R.string.chapter_colorization_ready)

        public val chapter_colorization_saving: StringResource =
                StringResource(resourceId = app.komikku.R.string.chapter_colorization_saving)

        public val chapter_colorization_uploading: StringResource =
                StringResource(resourceId = app.komikku.R.string.chapter_colorization_uploading)

        public val chapter_colorization_waiting_connection: StringResource =
                StringResource(resourceId = app.komikku.R.string.chapter_colorization_waiting_connection)

        public val chapter_colorize: StringResource =
                StringResource(resourceId = app.komikku.R.string.chapter_colorize)

        /**
         * The cloud_backup_ block has thirty-four handles. cloud_backup_cancelled and
         * cloud_backup_status_cancelled are separate resources, and so are complete and
         * status_completed.
         */
        public val cloud_backup_action_background: StringResource =
                StringResource(resourceId = app.komikku.R.string.cloud_backup_action_background)

        public val cloud_backup_cancelled: StringResource =
                StringResource(resourceId = app.komikku.R.string.cloud_backup_cancelled)

        public val cloud_backup_chapter_detail: StringResource =
                StringResource(resourceId = app.komikku.R.string.cloud_backup_chapter_detail)

        public val cloud_backup_complete: StringResource =
                StringResource(resourceId = app.komikku.R.string.cloud_backup_complete)

        public val cloud_backup_current: StringResource =
                StringResource(resourceId = app.komikku.R.string.cloud_backup_current)

        public val cloud_backup_current_status: StringResource =
                StringResource(resourceId = app.komikku.R.string.cloud_backup_current_status)

        /**
         * Seven error_ handles sit in this block. cloud_backup_error_unknown is just another
         * handle; this object never selects it as a fallback.
         */
        public val cloud_backup_error_invalid_archive: StringResource =
                StringResource(resourceId = app.komikku.R.string.cloud_backup_error_invalid_archive)

        public val cloud_backup_error_local_missing: StringResource =
                StringResource(resourceId = app.komikku.R.string.cloud_backup_error_local_missing)

        public val cloud_backup_error_manifest: StringResource =
                StringResource(resourceId = app.komikku.R.string.cloud_backup_error_manifest)

        public val cloud_backup_error_not_configured: StringResource =
                StringResource(resourceId = app.komikku.R.string.cloud_backup_error_not_configured)

        public val cloud_backup_error_server_busy: StringResource =
                StringResource(resourceId = app.komikku.R.string.cloud_backup_error_server_busy)

        public val cloud_backup_error_unknown: StringResource =
                StringResource(resourceId = app.komikku.R.string.cloud_backup_error_unknown)

        public val cloud_backup_error_verification: StringResource =
                StringResource(resourceId = app.komikku.R.string.cloud_backup_error_verification)

        /**
         * failure_reason_group and failures_summary spell the failure stem differently, with and
         * without the plural s, and each must be written exactly.
         */
        public val cloud_backup_failure_reason_group: StringResource =
                StringResource(resourceId = app.komikku.R.string.cloud_backup_failure_reason_group)

        public val cloud_backup_failures_summary: StringResource =
                StringResource(resourceId = app.komikku.R.string.cloud_backup_failures_summary)

        public val cloud_backup_insecure_transport_warning: StringResource =
                StringResource(resourceId = app.komikku.R.string.cloud_backup_insecure_transport_warning)

        public val cloud_backup_open_manga: StringResource =
                StringResource(resourceId = app.komikku.R.string.cloud_backup_open_manga)

        /**
         * progress_bytes carries no byte count itself. Any numbers in the displayed text come from
         * arguments supplied when it is resolved, if its text has placeholders.
         */
        public val cloud_backup_progress_bytes: StringResource =
                StringResource(resourceId = app.komikku.R.string.cloud_backup_progress_bytes)

        public val cloud_backup_progress_message: StringResource =
                StringResource(resourceId = app.komikku.R.string.cloud_backup_progress_message)

        public val cloud_backup_retry: StringResource =
                StringResource(resourceId = app.komikku.R.string.cloud_backup_retry)

        public val cloud_backup_retry_failed: StringResource =
                StringResource(resourceId = app.komikku.R.string.cloud_backup_retry_failed)

        public val cloud_backup_select_all: StringResource =
                StringResource(resourceId = app.komikku.R.string.cloud_backup_select_all)

        public val cloud_backup_selection_summary: StringResource =
                StringResource(resourceId = app.komikku.R.string.cloud_backup_selection_summary)

        /**
         * Five stage_ handles: checksum, manifest, uploading, validating and verifying. The
         * cloud_restore_ block has its own stage_verifying, which is a different resource even
         * though the suffix matches.
         */
        public val cloud_backup_stage_checksum: StringResource =
                StringResource(resourceId = app.komikku.R.string.cloud_backup_stage_checksum)

        public val cloud_backup_stage_manifest: StringResource =
                StringResource(resourceId = app.komikku.R.string.cloud_backup_stage_manifest)

        public val cloud_backup_stage_uploading: StringResource =
                StringResource(resourceId = app.komikku.R.string.cloud_backup_stage_uploading)

        public val cloud_backup_stage_validating: StringResource =
                StringResource(resourceId = app.komikku.R.string.cloud_backup_stage_validating)

        public val cloud_backup_stage_verifying: StringResource =
                StringResource(resourceId = app.komikku.R.string.cloud_backup_stage_verifying)

        /**
         * status_cancelled, status_completed and status_running recur with the same suffixes in
         * the cloud_restore_ block; editing one block's text never changes the other.
         */
        public val cloud_backup_status_cancelled: StringResource =
                StringResource(resourceId = app.komikku.R.string.cloud_backup_status_cancelled)

        public val cloud_backup_status_completed: StringResource =
                StringResource(resourceId = app.komikku.R.string.cloud_backup_status_completed)

        public val cloud_backup_status_running: StringResource =
                StringResource(resourceId = app.komikku.R.string.cloud_backup_status_running)

        public val cloud_backup_success: StringResource =
                StringResource(resourceId = app.komikku.R.string.cloud_backup_success)

        public val cloud_backup_title: StringResource =
                StringResource(resourceId = app.komikku.R.string.cloud_backup_title)

        public val cloud_backup_view_progress: StringResource =
                StringResource(resourceId = app.komikku.R.string.cloud_backup_view_progress)

        /**
         * The cloud_restore_ block has twenty-five handles. This first one is named cancel, not
         * cancelled, and is distinct from status_cancelled further down.
         */
        public val cloud_restore_cancel: StringResource =
                StringResource(resourceId = app.komikku.R.string.cloud_restore_cancel)

        public val cloud_restore_chapter_detail: StringResource =
                StringResource(resourceId = app.komikku.R.string.cloud_restore_chapter_detail)

        public val cloud_restore_chapter_number: StringResource =
                StringResource(resourceId = app.komikku.R.string.cloud_restore_chapter_number)

        /**
         * Six error_ handles in this block, from checksum through size.
         */
        public val cloud_restore_error_checksum: StringResource =
                StringResource(resourceId = app.komikku.R.string.cloud_restore_error_checksum)

        public val cloud_restore_error_metadata: StringResource =
                StringResource(resourceId = app.komikku.R.string.cloud_restore_error_metadata)

        public val cloud_restore_error_registration: StringResource =
                StringResource(resourceId = app.komikku.R.string.cloud_restore_error_registration)

        public val cloud_restore_error_remote_missing: StringResource =
                StringResource(resourceId = app.komikku.R.string.cloud_restore_error_remote_missing)

        public val cloud_restore_error_service_unavailable: StringResource =
                StringResource(resourceId = app.komikku.R.string.cloud_restore_error_service_unavailable)

        public val cloud_restore_error_size: StringResource =
                StringResource(resourceId = app.komikku.R.string.cloud_restore_error_size)

        /**
         * local_exists and local_missing differ from cloud_backup_error_local_missing above: the
         * backup name carries error_, and these restore names do not.
         */
        public val cloud_restore_local_exists: StringResource =
                StringResource(resourceId = app.komikku.R.string.cloud_restore_local_exists)

        public val cloud_restore_local_missing: StringResource =
                StringResource(resourceId = app.komikku.R.string.cloud_restore_local_missing)

        public val cloud_restore_progress_counts: StringResource =
                StringResource(resourceId = app.komikku.R.string.cloud_restore_progress_counts)

        public val cloud_restore_queue_empty: StringResource =
                StringResource(resourceId = app.komikku.R.string.cloud_restore_queue_empty)

        public val cloud_restore_queue_title: StringResource =
                StringResource(resourceId = app.komikku.R.string.cloud_restore_queue_title)

        public val cloud_restore_select_title: StringResource =
                StringResource(resourceId = app.komikku.R.string.cloud_restore_select_title)

        public val cloud_restore_stage_downloading: StringResource =
                StringResource(resourceId = app.komikku.R.string.cloud_restore_stage_downloading)

        public val cloud_restore_stage_installing: StringResource =
                StringResource(resourceId = app.komikku.R.string.cloud_restore_stage_installing)

        public val cloud_restore_stage_verifying: StringResource =
                StringResource(resourceId = app.komikku.R.string.cloud_restore_stage_verifying)

        public val cloud_restore_status_cancelled: StringResource =
                StringResource(resourceId = app.komikku.R.string.cloud_restore_status_cancelled)

        public val cloud_restore_status_completed: StringResource =
                StringResource(resourceId = app.komikku.R.string.cloud_restore_status_completed)

        public val cloud_restore_status_running: StringResource =
                StringResource(resourceId = app.komikku.R.string.cloud_restore_status_running)

        /**
         * Four version_ handles close the restore block: item, latest, only and selected.
         */
        public val cloud_restore_version_item: StringResource =
                StringResource(resourceId = app.komikku.R.string.cloud_restore_version_item)

        public val cloud_restore_version_latest: StringResource =
                StringResource(resourceId = app.komikku.R.string.cloud_restore_version_latest)

        public val cloud_restore_version_only: StringResource =
                StringResource(resourceId = app.komikku.R.string.cloud_restore_version_only)

        public val cloud_restore_version_selected: StringResource =
                StringResource(resourceId = app.komikku.R.string.cloud_restore_version_selected)

        /**
         * Four cloud_upload_queue_ handles. Each has a same-suffix counterpart under
         * colorization_queue_ below, and those counterparts are separate resources.
         */
        public val cloud_upload_queue_action_failed: StringResource =
                StringResource(resourceId = app.komikku.R.string.cloud_upload_queue_action_failed)

        public val cloud_upload_queue_action_unavailable: StringResource =
                StringResource(resourceId = app.komikku.R.string.cloud_upload_queue_action_unavailable)

        public val cloud_upload_queue_manga_unavailable: StringResource =
                StringResource(resourceId = app.komikku.R.string.cloud_upload_queue_manga_unavailable)

        public val cloud_upload_queue_title: StringResource =
                StringResource(resourceId = app.komikku.R.string.cloud_upload_queue_title)

        /**
         * colorization_ names start here: eight analytics handles, then settings, connection,
         * discovery, queue and status groups, all in alphabetical order.
         */
        public val colorization_analytics: StringResource =
                StringResource(resourceId = app.komikku.R.string.colorization_analytics)

        public val colorization_analytics_chart_point: StringResource =
                StringResource(resourceId = app.komikku.R.string.colorization_analytics_chart_point)

        public val colorization_analytics_download_speed: StringResource =
                StringResource(resourceId = app.komikku.R.string.colorization_analytics_download_speed)

        public val colorization_analytics_error: StringResource =
                StringResource(resourceId = app.komikku.R.string.colorization_analytics_error)

        public val colorization_analytics_not_recorded: StringResource =
                StringResource(resourceId = app.komikku.R.string.colorization_analytics_not_recorded)

        /**
         * The longest name in the analytics set; like the others, it is a single handle, and no
         * chart data is held here.
         */
        public val colorization_analytics_throughput_chart_description: StringResource =
                StringResource(resourceId = app.komikku.R.string.colorization_analytics_throughput_chart_description)

        public val colorization_analytics_title: StringResource =
                StringResource(resourceId = app.komikku.R.string.colorization_analytics_title)

        public val colorization_analytics_upload_speed: StringResource =
                StringResource(resourceId = app.komikku.R.string.colorization_analytics_upload_speed)

        /**
         * auto_delete_original with its _summary twin. The same base-and-twin pattern repeats
         * below for maximum_remote_jobs, optimized_mode and standard_output_optimization.
         */
        public val colorization_auto_delete_original: StringResource =
                StringResource(resourceId = app.komikku.R.string.colorization_auto_delete_original)

        public val colorization_auto_delete_original_summary: StringResource =
                StringResource(resourceId = app.komikku.R.string.colorization_auto_delete_original_summary)

        public val colorization_benchmarks_exported: StringResource =
                StringResource(resourceId = app.komikku.R.string.colorization_benchmarks_exported)

        public val colorization_colorize_again: StringResource =
                StringResource(resourceId = app.komikku.R.string.colorization_colorize_again)

        public val colorization_configure_cloud_backup: StringResource =
                StringResource(resourceId = app.komikku.R.string.colorization_configure_cloud_backup)

        public val colorization_configure_server_connection: StringResource =
                StringResource(resourceId = app.komikku.R.string.colorization_configure_server_connection)

        public val colorization_connect: StringResource =
                StringResource(resourceId = app.komikku.R.string.colorization_connect)

        public val colorization_connection_log: StringResource =
                StringResource(resourceId = app.komikku.R.string.colorization_connection_log)

        public val colorization_connection_status: StringResource =
                StringResource(resourceId = app.komikku.R.string.colorization_connection_status)

        public val colorization_disconnect: StringResource =
                StringResource(resourceId = app.komikku.R.string.colorization_disconnect)

        /**
         * Three discovery_status_ handles follow, failed, fetching and success; each is its own
         * resource.
         */
        public val colorization_discovery_status_failed: StringResource =
                StringResource(resourceId = app.komikku.R.string.colorization_discovery_status_failed)

        public val colorization_discovery_status_fetching: StringResource =
                StringResource(resourceId = app.komikku.R.string.colorization_discovery_status_fetching)

        public val colorization_discovery_status_success: StringResource =
                StringResource(resourceId = app.komikku.R.string.colorization_discovery_status_success)

        public val colorization_export_benchmarks: StringResource =
                StringResource(resourceId = app.komikku.R.string.colorization_export_benchmarks)

        public val colorization_fetch_server_url: StringResource =
                StringResource(resourceId = app.komikku.R.string.colorization_fetch_server_url)

        public val colorization_health_last_success: StringResource =
                StringResource(resourceId = app.komikku.R.string.colorization_health_last_success)

        public val colorization_health_latency: StringResource =
                StringResource(resourceId = app.komikku.R.string.colorization_health_latency)

        /**
         * This handle holds no limit value, only the resource ID of its label text.
         */
        public val colorization_maximum_remote_jobs: StringResource =
                StringResource(resourceId = app.komikku.R.string.colorization_maximum_remote_jobs)

        public val colorization_maximum_remote_jobs_summary: StringResource =
                StringResource(resourceId = app.komikku.R.string.colorization_maximum_remote_jobs_summary)

        public val colorization_optimized_mode: StringResource =
                StringResource(resourceId = app.komikku.R.string.colorization_optimized_mode)

        public val colorization_optimized_mode_summary: StringResource =
                StringResource(resourceId = app.komikku.R.string.colorization_optimized_mode_summary)

        public val colorization_processing: StringResource =
                StringResource(resourceId = app.komikku.R.string.colorization_processing)

        /**
         * The colorization_queue_ group starts here and runs to waiting_connection_description:
         * seventeen handles in all.
         */
        public val colorization_queue_action_failed: StringResource =
                StringResource(resourceId = app.komikku.R.string.colorization_queue_action_failed)

        public val colorization_queue_action_unavailable: StringResource =
                StringResource(resourceId = app.komikku.R.string.colorization_queue_action_unavailable)

        /**
         * cancel_all, cancel_all_requested and cancel_requested differ only by _all_ and
         * _requested. Any of them is accepted wherever one is expected, so a swap shows up only in
         * the displayed text.
         */
        public val colorization_queue_cancel_all: StringResource =
                StringResource(resourceId = app.komikku.R.string.colorization_queue_cancel_all)

        public val colorization_queue_cancel_all_requested: StringResource =
                StringResource(resourceId = app.komikku.R.string.colorization_queue_cancel_all_requested)

        public val colorization_queue_cancel_requested: StringResource =
                StringResource(resourceId = app.komikku.R.string.colorization_queue_cancel_requested)

        public val colorization_queue_empty: StringResource =
                StringResource(resourceId = app.komikku.R.string.colorization_queue_empty)

        public val colorization_queue_manga_unavailable: StringResource =
                StringResource(resourceId = app.komikku.R.string.colorization_queue_manga_unavailable)

        public val colorization_queue_mode_optimized: StringResource =
                StringResource(resourceId = app.komikku.R.string.colorization_queue_mode_optimized)

        public val colorization_queue_mode_standard: StringResource =
                StringResource(resourceId = app.komikku.R.string.colorization_queue_mode_standard)

        /**
         * Three progress_ handles: pages, percent and transfer. Nothing is counted or computed
         * here; any values shown with the text come from the caller.
         */
        public val colorization_queue_progress_pages: StringResource =
                StringResource(resourceId = app.komikku.R.string.colorization_queue_progress_pages)

        public val colorization_queue_progress_percent: StringResource =
                StringResource(resourceId = app.komikku.R.string.colorization_queue_progress_percent)

        public val colorization_queue_progress_transfer: StringResource =
                StringResource(resourceId = app.komikku.R.string.colorization_queue_progress_transfer)

        public val colorization_queue_resume_requested: StringResource =
                StringResource(resourceId = app.komikku.R.string.colorization_queue_resume_requested)

        public val colorization_queue_retry: StringResource =
                StringResource(resourceId = app.komikku.R.string.colorization_queue_retry)

        public val colorization_queue_status_mode: StringResource =
                StringResource(resourceId = app.komikku.R.string.colorization_queue_status_mode)

        public val colorization_queue_title: StringResource =
                StringResource(resourceId = app.komikku.R.string.colorization_queue_title)

        public val colorization_queue_waiting_connection_description: StringResource =
                StringResource(resourceId = app.komikku.R.string.colorization_queue_waiting_connection_description)

        public val colorization_standard_output_optimization: StringResource =
                StringResource(resourceId = app.komikku.R.string.colorization_standard_output_optimization)

        public val colorization_standard_output_optimization_summary: StringResource =
                StringResource(resourceId = app.komikku.R.string.colorization_standard_output_optimization_summary)

        /**
         * Five status_ handles for this group: backend_unavailable, checking, connected,
         * disconnected and unreachable.
         */
        public val colorization_status_backend_unavailable: StringResource =
                StringResource(resourceId = app.komikku.R.string.colorization_status_backend_unavailable)

        public val colorization_status_checking: StringResource =
                StringResource(resourceId = app.komikku.R.string.colorization_status_checking)

        public val colorization_status_connected: StringResource =
                StringResource(resourceId = app.komikku.R.string.colorization_status_connected)

        public val colorization_status_disconnected: StringResource =
                StringResource(resourceId = app.komikku.R.string.colorization_status_disconnected)

        public val colorization_status_unreachable: StringResource =
                StringResource(resourceId = app.komikku.R.string.colorization_status_unreachable)

        public val colorization_storage_cleanup: StringResource =
                StringResource(resourceId = app.komikku.R.string.colorization_storage_cleanup)

        public val colorization_test_connection: StringResource =
                StringResource(resourceId = app.komikku.R.string.colorization_test_connection)

        public val colorization_view_analytics: StringResource =
                StringResource(resourceId = app.komikku.R.string.colorization_view_analytics)

        /**
         * colorize_stop sorts after every colorization_ name because colorizat comes before
         * colorize_ in character order. It is still a separate handle.
         */
        public val colorize_stop: StringResource =
                StringResource(resourceId = app.komikku.R.string.colorize_stop)

        public val cross_device_transfer: StringResource =
                StringResource(resourceId = app.komikku.R.string.cross_device_transfer)

        /**
         * Three pref_category_ names in alphabetical order, followed by two summaries that drop
         * the category_ part: pref_cloud_backup_summary and pref_cloud_connection_summary.
         */
        public val pref_category_cloud_backup: StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_category_cloud_backup)

        public val pref_category_cloud_connection: StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_category_cloud_connection)

        public val pref_category_colorization: StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_category_colorization)

        public val pref_cloud_backup_summary: StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_cloud_backup_summary)

        public val pref_cloud_connection_summary: StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_cloud_connection_summary)

        /**
         * This names label text only; no token value is stored or read by this object.
         */
        public val pref_colorization_api_token: StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_colorization_api_token)

        /**
         * discovery_url, url and url_placeholder follow; the placeholder is a separate resource
         * from the url label.
         */
        public val pref_colorization_discovery_url: StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_colorization_discovery_url)

        public val pref_colorization_url: StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_colorization_url)

        public val pref_colorization_url_placeholder: StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_colorization_url_placeholder)

        /**
         * pref_ex_dns_over_https sorts here by its pref_ex prefix, away from the other pref_
         * entries in the unsorted part above.
         */
        public val pref_ex_dns_over_https: StringResource =
                StringResource(resourceId = app.komikku.R.string.pref_ex_dns_over_https)

        /**
         * The last string handle. It shares the queue stem with the plural handle below but is a
         * plain string, resolved without a quantity.
         */
        public val queues_section_title: StringResource =
                StringResource(resourceId = app.komikku.R.string.queues_section_title)
    }

    /**
     * Holds plural handles, which are resolved with a quantity rather than as plain text. It
     * initializes separately from strings, the first time one of its properties is read.
     */
    public object plurals {
        /**
         * On Android, pass resourceId to Resources.getQuantityString together with a count. In
         * English a count of 1 selects the one form, while 0 or 3 select the other form; other
         * locales apply their own plural rules to the same count. If the text has a placeholder, a
         * trailing format argument fills it, as in getQuantityString(id, 3, 3).
         */
        public val queue_job_count: PluralsResource =
                PluralsResource(resourceId = app.komikku.R.plurals.queue_job_count)
    }
}
