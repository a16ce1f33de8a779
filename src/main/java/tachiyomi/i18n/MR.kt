/*
 * Wraps Android resource ids from the generated R class of app.komikku in moko-resources types, so
 * callers can name a piece of text as MR.strings.key or MR.plurals.key. Every property wraps
 * exactly one id when it is declared and does no text lookup itself. The text is produced later,
 * when a caller resolves the wrapper against the current Android configuration, which is where the
 * locale and app-language choice take effect. Plain strings and quantity-dependent plurals sit in
 * two separate nested objects because they point into two separate R namespaces and are resolved
 * by different calls. A key must exist both in the XML resources and in this file before callers
 * can reach it through MR.
 */
package tachiyomi.i18n

import dev.icerock.moko.resources.PluralsResource
import app.komikku.R
import dev.icerock.moko.resources.StringResource

/**
 * Holder object whose only job is namespacing. It keeps no state beyond the nested objects, and
 * its methods do nothing besides the initializers of those objects.
 */
object MR {
    /**
     * Every entry in this object follows one pattern: a val holding a StringResource built from an
     * R.string id. When any member is first accessed, the JVM initializes the whole object once,
     * constructing all of its wrappers in declaration order. Class initialization runs under the
     * JVM's own lock, so concurrent first accesses from several threads still build one instance.
     */
    object strings {
        /**
         * The int passed in comes from R.string and is fixed at build time; the same name can get
         * a different number in another build. The wrapper is therefore meant for lookups within
         * the running app, not for persisting. If the matching string entry is removed from the
         * XML, this reference fails to compile, which keeps the two sides in step.
         */
        val about_dont_kill_my_app = StringResource(R.string.about_dont_kill_my_app)
        /**
         * Deleting or renaming a val here breaks every call site that names MR.strings.action_add,
         * and the compiler reports it there. A rename therefore has to touch the XML key, this
         * line and the callers together, unless the val name is allowed to drift from the resource
         * name.
         */
        val action_add = StringResource(R.string.action_add)
        /**
         * Mixed-case resource names such as this one are carried over with the same casing. R
         * field names are case-sensitive, so R.string.action_addextensionstore would not resolve.
         */
        val action_addExtensionStore = StringResource(R.string.action_addExtensionStore)
        val action_add_anyway = StringResource(R.string.action_add_anyway)
        val action_add_category = StringResource(R.string.action_add_category)
        val action_apply = StringResource(R.string.action_apply)
        val action_asc = StringResource(R.string.action_asc)
        val action_bar_up_description = StringResource(R.string.action_bar_up_description)
        val action_bookmark = StringResource(R.string.action_bookmark)
        val action_cancel = StringResource(R.string.action_cancel)
        val action_cancel_all = StringResource(R.string.action_cancel_all)
        val action_close = StringResource(R.string.action_close)
        val action_copy_link = StringResource(R.string.action_copy_link)
        val action_copy_to_clipboard = StringResource(R.string.action_copy_to_clipboard)
        val action_create = StringResource(R.string.action_create)
        val action_delete = StringResource(R.string.action_delete)
        val action_desc = StringResource(R.string.action_desc)
        val action_disable = StringResource(R.string.action_disable)
        val action_disable_all = StringResource(R.string.action_disable_all)
        val action_display = StringResource(R.string.action_display)
        val action_display_comfortable_grid = StringResource(R.string.action_display_comfortable_grid)
        val action_display_cover_only_grid = StringResource(R.string.action_display_cover_only_grid)
        val action_display_download_badge = StringResource(R.string.action_display_download_badge)
        val action_display_grid = StringResource(R.string.action_display_grid)
        val action_display_language_badge = StringResource(R.string.action_display_language_badge)
        val action_display_list = StringResource(R.string.action_display_list)
        val action_display_local_badge = StringResource(R.string.action_display_local_badge)
        val action_display_mode = StringResource(R.string.action_display_mode)
        /**
         * Declarations split across three lines with a trailing comma are equivalent to the
         * single-line form. Kotlin accepts a trailing comma in argument lists, so wrapping a long
         * line changes nothing at runtime.
         */
        val action_display_show_continue_reading_button = StringResource(
            R.string.action_display_show_continue_reading_button,
        )
        /**
         * Declarations split across three lines with a trailing comma compile to the same single
         * constructor call as the one-line form.
         */
        val action_display_show_number_of_items = StringResource(
            R.string.action_display_show_number_of_items,
        )
        val action_display_show_tabs = StringResource(R.string.action_display_show_tabs)
        val action_display_unread_badge = StringResource(R.string.action_display_unread_badge)
        val action_download = StringResource(R.string.action_download)
        val action_edit = StringResource(R.string.action_edit)
        val action_edit_categories = StringResource(R.string.action_edit_categories)
        val action_edit_cover = StringResource(R.string.action_edit_cover)
        val action_edit_notes = StringResource(R.string.action_edit_notes)
        val action_enable_all = StringResource(R.string.action_enable_all)
        val action_filter = StringResource(R.string.action_filter)
        val action_filter_bookmarked = StringResource(R.string.action_filter_bookmarked)
        val action_filter_excluded_scanlators = StringResource(R.string.action_filter_excluded_scanlators)
        val action_filter_tracked = StringResource(R.string.action_filter_tracked)
        val action_filter_unread = StringResource(R.string.action_filter_unread)
        /**
         * Sibling keys that share a stem, such as action_global_search and
         * action_global_search_query, are independent resources. Nothing links them here, so
         * changing one leaves the other untouched.
         */
        val action_global_search = StringResource(R.string.action_global_search)
        val action_global_search_query = StringResource(R.string.action_global_search_query)
        val action_install = StringResource(R.string.action_install)
        val action_mark_as_read = StringResource(R.string.action_mark_as_read)
        val action_mark_as_unread = StringResource(R.string.action_mark_as_unread)
        val action_mark_previous_as_read = StringResource(R.string.action_mark_previous_as_read)
        val action_menu = StringResource(R.string.action_menu)
        val action_menu_overflow_description = StringResource(R.string.action_menu_overflow_description)
        val action_migrate = StringResource(R.string.action_migrate)
        val action_move_category = StringResource(R.string.action_move_category)
        val action_newest = StringResource(R.string.action_newest)
        val action_next_chapter = StringResource(R.string.action_next_chapter)
        val action_not_now = StringResource(R.string.action_not_now)
        val action_notes = StringResource(R.string.action_notes)
        val action_ok = StringResource(R.string.action_ok)
        val action_oldest = StringResource(R.string.action_oldest)
        val action_open_in_browser = StringResource(R.string.action_open_in_browser)
        val action_open_in_web_view = StringResource(R.string.action_open_in_web_view)
        val action_open_random_manga = StringResource(R.string.action_open_random_manga)
        val action_open_repo = StringResource(R.string.action_open_repo)
        val action_order_by_chapter_number = StringResource(R.string.action_order_by_chapter_number)
        val action_order_by_upload_date = StringResource(R.string.action_order_by_upload_date)
        val action_pause = StringResource(R.string.action_pause)
        val action_pin = StringResource(R.string.action_pin)
        val action_previous_chapter = StringResource(R.string.action_previous_chapter)
        val action_remove = StringResource(R.string.action_remove)
        val action_remove_bookmark = StringResource(R.string.action_remove_bookmark)
        val action_remove_everything = StringResource(R.string.action_remove_everything)
        val action_rename_category = StringResource(R.string.action_rename_category)
        val action_reset = StringResource(R.string.action_reset)
        val action_restore = StringResource(R.string.action_restore)
        val action_resume = StringResource(R.string.action_resume)
        val action_retry = StringResource(R.string.action_retry)
        val action_revert_to_default = StringResource(R.string.action_revert_to_default)
        val action_save = StringResource(R.string.action_save)
        val action_search = StringResource(R.string.action_search)
        val action_search_hint = StringResource(R.string.action_search_hint)
        val action_search_settings = StringResource(R.string.action_search_settings)
        val action_select_all = StringResource(R.string.action_select_all)
        val action_select_inverse = StringResource(R.string.action_select_inverse)
        val action_settings = StringResource(R.string.action_settings)
        val action_share = StringResource(R.string.action_share)
        val action_show_errors = StringResource(R.string.action_show_errors)
        val action_show_manga = StringResource(R.string.action_show_manga)
        /**
         * The action_sort_* entries only wrap ids. Which sort each label stands for is decided
         * wherever the label is paired with a sort mode, not in this object.
         */
        val action_sort = StringResource(R.string.action_sort)
        val action_sort_alpha = StringResource(R.string.action_sort_alpha)
        val action_sort_chapter_fetch_date = StringResource(R.string.action_sort_chapter_fetch_date)
        val action_sort_count = StringResource(R.string.action_sort_count)
        val action_sort_date_added = StringResource(R.string.action_sort_date_added)
        val action_sort_last_manga_update = StringResource(R.string.action_sort_last_manga_update)
        val action_sort_last_read = StringResource(R.string.action_sort_last_read)
        val action_sort_latest_chapter = StringResource(R.string.action_sort_latest_chapter)
        val action_sort_random = StringResource(R.string.action_sort_random)
        val action_sort_total = StringResource(R.string.action_sort_total)
        val action_sort_tracker_score = StringResource(R.string.action_sort_tracker_score)
        val action_sort_unread_count = StringResource(R.string.action_sort_unread_count)
        val action_start = StringResource(R.string.action_start)
        val action_start_downloading_now = StringResource(R.string.action_start_downloading_now)
        val action_toggle_private_off = StringResource(R.string.action_toggle_private_off)
        val action_toggle_private_on = StringResource(R.string.action_toggle_private_on)
        val action_track = StringResource(R.string.action_track)
        val action_unpin = StringResource(R.string.action_unpin)
        val action_update_category = StringResource(R.string.action_update_category)
        val action_update_library = StringResource(R.string.action_update_library)
        val action_view_chapters = StringResource(R.string.action_view_chapters)
        val action_view_upcoming = StringResource(R.string.action_view_upcoming)
        val action_web_view = StringResource(R.string.action_web_view)
        val action_webview_back = StringResource(R.string.action_webview_back)
        val action_webview_close_tab = StringResource(R.string.action_webview_close_tab)
        val action_webview_forward = StringResource(R.string.action_webview_forward)
        val action_webview_refresh = StringResource(R.string.action_webview_refresh)
        val add_to_library = StringResource(R.string.add_to_library)
        val add_tracking = StringResource(R.string.add_tracking)
        /**
         * A one-word property name such as all is still reached as MR.strings.all, so it does not
         * clash with names in the caller's scope. Kotlin also keeps properties and functions in
         * separate namespaces, so a val called all can coexist with collection functions of that
         * name.
         */
        val all = StringResource(R.string.all)
        val also_set_chapter_settings_for_library = StringResource(R.string.also_set_chapter_settings_for_library)
        /**
         * Like the other entries, this holds only the id. The displayed text comes from whichever
         * values folder matches the active configuration when it is resolved.
         */
        val app_name = StringResource(R.string.app_name)
        val app_settings = StringResource(R.string.app_settings)
        val appwidget_unavailable_locked = StringResource(R.string.appwidget_unavailable_locked)
        val are_you_sure = StringResource(R.string.are_you_sure)
        val artist = StringResource(R.string.artist)
        val author = StringResource(R.string.author)
        val auto_download_while_reading = StringResource(R.string.auto_download_while_reading)
        val automatic_background = StringResource(R.string.automatic_background)
        val available_disk_space_info = StringResource(R.string.available_disk_space_info)
        val backup_created = StringResource(R.string.backup_created)
        val backup_in_progress = StringResource(R.string.backup_in_progress)
        val backup_info = StringResource(R.string.backup_info)
        val backup_restore_content_full = StringResource(R.string.backup_restore_content_full)
        val backup_restore_missing_sources = StringResource(R.string.backup_restore_missing_sources)
        val backup_restore_missing_trackers = StringResource(R.string.backup_restore_missing_trackers)
        val battery_optimization_disabled = StringResource(R.string.battery_optimization_disabled)
        val battery_optimization_setting_activity_not_found = StringResource(
            R.string.battery_optimization_setting_activity_not_found,
        )
        val black_background = StringResource(R.string.black_background)
        val browse = StringResource(R.string.browse)
        val cache_delete_error = StringResource(R.string.cache_delete_error)
        val cache_deleted = StringResource(R.string.cache_deleted)
        val cancelled = StringResource(R.string.cancelled)
        val categories = StringResource(R.string.categories)
        val categorized_display_settings = StringResource(R.string.categorized_display_settings)
        /**
         * The channel_* entries only wrap ids for text. Creating any notification channel and
         * choosing its importance happens outside this object, which supplies nothing but the
         * label resources.
         */
        val channel_app_updates = StringResource(R.string.channel_app_updates)
        val channel_common = StringResource(R.string.channel_common)
        val channel_complete = StringResource(R.string.channel_complete)
        val channel_errors = StringResource(R.string.channel_errors)
        val channel_ext_updates = StringResource(R.string.channel_ext_updates)
        val channel_new_chapters = StringResource(R.string.channel_new_chapters)
        val channel_progress = StringResource(R.string.channel_progress)
        val chapter_downloading_progress = StringResource(R.string.chapter_downloading_progress)
        val chapter_error = StringResource(R.string.chapter_error)
        val chapter_not_found = StringResource(R.string.chapter_not_found)
        val chapter_paused = StringResource(R.string.chapter_paused)
        val chapter_progress = StringResource(R.string.chapter_progress)
        val chapter_settings = StringResource(R.string.chapter_settings)
        val chapter_settings_updated = StringResource(R.string.chapter_settings_updated)
        val chapters = StringResource(R.string.chapters)
        val charging = StringResource(R.string.charging)
        val check_for_updates = StringResource(R.string.check_for_updates)
        val clear_database_completed = StringResource(R.string.clear_database_completed)
        val clear_database_history_warning = StringResource(R.string.clear_database_history_warning)
        val clear_database_source_item_count = StringResource(R.string.clear_database_source_item_count)
        val clear_database_text = StringResource(R.string.clear_database_text)
        val clear_db_exclude_read = StringResource(R.string.clear_db_exclude_read)
        val clear_history_completed = StringResource(R.string.clear_history_completed)
        val clear_history_confirmation = StringResource(R.string.clear_history_confirmation)
        val clipboard_copy_error = StringResource(R.string.clipboard_copy_error)
        /**
         * Four parallel keys differ only by a one-letter suffix. The val names are kept exactly as
         * the resource names, so a wrong letter here would point at a different but still valid
         * resource without any compile error.
         */
        val color_filter_a_value = StringResource(R.string.color_filter_a_value)
        val color_filter_b_value = StringResource(R.string.color_filter_b_value)
        val color_filter_g_value = StringResource(R.string.color_filter_g_value)
        val color_filter_r_value = StringResource(R.string.color_filter_r_value)
        val complete_list = StringResource(R.string.complete_list)
        val completed = StringResource(R.string.completed)
        val confirm_delete_chapters = StringResource(R.string.confirm_delete_chapters)
        val confirm_lock_change = StringResource(R.string.confirm_lock_change)
        val confirm_set_chapter_settings = StringResource(R.string.confirm_set_chapter_settings)
        val confirm_tracker_update = StringResource(R.string.confirm_tracker_update)
        /**
         * This entry is out of alphabetical order relative to its neighbours. Declaration order
         * has no effect on lookups, which go by property name; it only decides the order in which
         * the wrappers are built during object initialization.
         */
        val confirm_set_image_as_cover = StringResource(R.string.confirm_set_image_as_cover)
        val connected_to_wifi = StringResource(R.string.connected_to_wifi)
        val cookies_cleared = StringResource(R.string.cookies_cleared)
        val copied_to_clipboard = StringResource(R.string.copied_to_clipboard)
        val copy = StringResource(R.string.copy)
        val cover_saved = StringResource(R.string.cover_saved)
        val cover_updated = StringResource(R.string.cover_updated)
        val crash_screen_description = StringResource(R.string.crash_screen_description)
        val crash_screen_restart_application = StringResource(R.string.crash_screen_restart_application)
        val crash_screen_title = StringResource(R.string.crash_screen_title)
        val create_backup_file_error = StringResource(R.string.create_backup_file_error)
        val creating_backup = StringResource(R.string.creating_backup)
        val creating_backup_error = StringResource(R.string.creating_backup_error)
        val custom_cover = StringResource(R.string.custom_cover)
        val custom_filter = StringResource(R.string.custom_filter)
        val database_clean = StringResource(R.string.database_clean)
        val date = StringResource(R.string.date)
        val day_short = StringResource(R.string.day_short)
        val decode_image_error = StringResource(R.string.decode_image_error)
        val default_category = StringResource(R.string.default_category)
        val default_category_summary = StringResource(R.string.default_category_summary)
        val delete_category = StringResource(R.string.delete_category)
        val delete_category_confirmation = StringResource(R.string.delete_category_confirmation)
        val delete_downloaded = StringResource(R.string.delete_downloaded)
        val delete_downloads_for_manga = StringResource(R.string.delete_downloads_for_manga)
        val description_placeholder = StringResource(R.string.description_placeholder)
        /**
         * Wrapped declaration, equivalent to the one-line form used by the surrounding entries.
         */
        val dialog_with_checkbox_remove_description = StringResource(
            R.string.dialog_with_checkbox_remove_description,
        )
        val dialog_with_checkbox_reset = StringResource(R.string.dialog_with_checkbox_reset)
        val disabled = StringResource(R.string.disabled)
        val display_mode_chapter = StringResource(R.string.display_mode_chapter)
        /**
         * Kotlin identifiers may contain digits after the first character, so names ending in a
         * number, like this one, compile as written. A resource name beginning with a digit could
         * not get a matching plain val and would need backticks.
         */
        val double_tap_anim_speed_0 = StringResource(R.string.double_tap_anim_speed_0)
        val double_tap_anim_speed_fast = StringResource(R.string.double_tap_anim_speed_fast)
        val double_tap_anim_speed_normal = StringResource(R.string.double_tap_anim_speed_normal)
        val download_ahead = StringResource(R.string.download_ahead)
        val download_ahead_info = StringResource(R.string.download_ahead_info)
        val download_bookmarked = StringResource(R.string.download_bookmarked)
        val download_cache_invalidated = StringResource(R.string.download_cache_invalidated)
        val download_insufficient_space = StringResource(R.string.download_insufficient_space)
        val download_notifier_cache_renewal = StringResource(R.string.download_notifier_cache_renewal)
        val download_notifier_download_paused = StringResource(R.string.download_notifier_download_paused)
        val download_notifier_downloader_title = StringResource(R.string.download_notifier_downloader_title)
        /**
         * Wrapped declaration; only the id reference is on the inner line, and the trailing comma
         * is ignored by the compiler.
         */
        val download_notifier_split_page_not_found = StringResource(
            R.string.download_notifier_split_page_not_found,
        )
        val download_notifier_title_error = StringResource(R.string.download_notifier_title_error)
        val download_notifier_unknown_error = StringResource(R.string.download_notifier_unknown_error)
        val download_queue_size_warning = StringResource(R.string.download_queue_size_warning)
        val download_unread = StringResource(R.string.download_unread)
        val downloaded_chapters = StringResource(R.string.downloaded_chapters)
        val downloaded_only_summary = StringResource(R.string.downloaded_only_summary)
        val dropped = StringResource(R.string.dropped)
        val email = StringResource(R.string.email)
        val empty_backup_error = StringResource(R.string.empty_backup_error)
        val empty_screen = StringResource(R.string.empty_screen)
        val enhanced_services = StringResource(R.string.enhanced_services)
        /**
         * Wrapped declaration, equivalent to the one-line form.
         */
        val enhanced_services_not_installed = StringResource(
            R.string.enhanced_services_not_installed,
        )
        val enhanced_tracking_info = StringResource(R.string.enhanced_tracking_info)
        val error_category_exists = StringResource(R.string.error_category_exists)
        val error_no_match = StringResource(R.string.error_no_match)
        val error_saving_cover = StringResource(R.string.error_saving_cover)
        val error_saving_picture = StringResource(R.string.error_saving_picture)
        val error_sharing_cover = StringResource(R.string.error_sharing_cover)
        val error_user_agent_string_invalid = StringResource(R.string.error_user_agent_string_invalid)
        val exception_http = StringResource(R.string.exception_http)
        val exception_offline = StringResource(R.string.exception_offline)
        val exception_unknown_host = StringResource(R.string.exception_unknown_host)
        val exclude = StringResource(R.string.exclude)
        /**
         * exclude_scanlators and action_filter_excluded_scanlators are separate resources, so a
         * change to one label does not carry over to the other.
         */
        val exclude_scanlators = StringResource(R.string.exclude_scanlators)
        val export = StringResource(R.string.export)
        val ext_app_info = StringResource(R.string.ext_app_info)
        val ext_confirm_remove = StringResource(R.string.ext_confirm_remove)
        val ext_downloading = StringResource(R.string.ext_downloading)
        val ext_info_age_rating = StringResource(R.string.ext_info_age_rating)
        val ext_info_language = StringResource(R.string.ext_info_language)
        val ext_info_version = StringResource(R.string.ext_info_version)
        val ext_install = StringResource(R.string.ext_install)
        val ext_install_service_notif = StringResource(R.string.ext_install_service_notif)
        val ext_installed = StringResource(R.string.ext_installed)
        val ext_installer_legacy = StringResource(R.string.ext_installer_legacy)
        val ext_installer_packageinstaller = StringResource(R.string.ext_installer_packageinstaller)
        val ext_installer_pref = StringResource(R.string.ext_installer_pref)
        val ext_installer_private = StringResource(R.string.ext_installer_private)
        val ext_installer_shizuku = StringResource(R.string.ext_installer_shizuku)
        val ext_installer_shizuku_stopped = StringResource(R.string.ext_installer_shizuku_stopped)
        /**
         * Long keys are wrapped over three lines. This has no effect on the resulting
         * StringResource or on its initialization order.
         */
        val ext_installer_shizuku_unavailable_dialog = StringResource(
            R.string.ext_installer_shizuku_unavailable_dialog,
        )
        val ext_installing = StringResource(R.string.ext_installing)
        val ext_nsfw_short = StringResource(R.string.ext_nsfw_short)
        val ext_nsfw_warning = StringResource(R.string.ext_nsfw_warning)
        val ext_obsolete = StringResource(R.string.ext_obsolete)
        val ext_pending = StringResource(R.string.ext_pending)
        val ext_permission_install_apps_warning = StringResource(
            R.string.ext_permission_install_apps_warning,
        )
        val ext_remove = StringResource(R.string.ext_remove)
        val ext_revoke_trust = StringResource(R.string.ext_revoke_trust)
        val ext_trust = StringResource(R.string.ext_trust)
        val ext_uninstall = StringResource(R.string.ext_uninstall)
        val ext_untrusted = StringResource(R.string.ext_untrusted)
        val ext_update = StringResource(R.string.ext_update)
        val ext_update_all = StringResource(R.string.ext_update_all)
        val ext_updates_pending = StringResource(R.string.ext_updates_pending)
        val extension_api_error = StringResource(R.string.extension_api_error)
        val fifth_to_last = StringResource(R.string.fifth_to_last)
        /**
         * The error-message entries hold no exception handling. They are ids that calling code
         * resolves after catching or detecting a failure.
         */
        val file_null_uri_error = StringResource(R.string.file_null_uri_error)
        val file_picker_error = StringResource(R.string.file_picker_error)
        val file_picker_uri_permission_unsupported = StringResource(
            R.string.file_picker_uri_permission_unsupported,
        )
        val file_select_backup = StringResource(R.string.file_select_backup)
        val filter_mode_darken = StringResource(R.string.filter_mode_darken)
        val filter_mode_lighten = StringResource(R.string.filter_mode_lighten)
        val filter_mode_multiply = StringResource(R.string.filter_mode_multiply)
        val filter_mode_overlay = StringResource(R.string.filter_mode_overlay)
        val filter_mode_screen = StringResource(R.string.filter_mode_screen)
        val firebase_summary = StringResource(R.string.firebase_summary)
        val fourth_to_last = StringResource(R.string.fourth_to_last)
        val getting_started_guide = StringResource(R.string.getting_started_guide)
        val gray_background = StringResource(R.string.gray_background)
        val has_results = StringResource(R.string.has_results)
        val help_translate = StringResource(R.string.help_translate)
        val hide_notification_content = StringResource(R.string.hide_notification_content)
        val history = StringResource(R.string.history)
        val hour_short = StringResource(R.string.hour_short)
        val in_library = StringResource(R.string.in_library)
        val include = StringResource(R.string.include)
        /**
         * Wrapped declaration, equivalent to the one-line form.
         */
        val information_cloudflare_bypass_failure = StringResource(
            R.string.information_cloudflare_bypass_failure,
        )
        val information_cloudflare_help = StringResource(
            R.string.information_cloudflare_help,
        )
        val information_empty_category = StringResource(R.string.information_empty_category)
        val information_empty_category_dialog = StringResource(
            R.string.information_empty_category_dialog,
        )
        val information_empty_library = StringResource(R.string.information_empty_library)
        val information_no_downloads = StringResource(R.string.information_no_downloads)
        val information_no_entries_found = StringResource(
            R.string.information_no_entries_found,
        )
        val information_no_manga_category = StringResource(
            R.string.information_no_manga_category,
        )
        val information_no_recent = StringResource(R.string.information_no_recent)
        val information_no_recent_manga = StringResource(R.string.information_no_recent_manga)
        val information_required_plain = StringResource(R.string.information_required_plain)
        val information_webview_outdated = StringResource(R.string.information_webview_outdated)
        val information_webview_required = StringResource(R.string.information_webview_required)
        val internal_error = StringResource(R.string.internal_error)
        val invalid_backup_file = StringResource(R.string.invalid_backup_file)
        val invalid_backup_file_error = StringResource(R.string.invalid_backup_file_error)
        val invalid_backup_file_json = StringResource(R.string.invalid_backup_file_json)
        val invalid_backup_file_unknown = StringResource(R.string.invalid_backup_file_unknown)
        val invalid_location = StringResource(R.string.invalid_location)
        /**
         * The label_* group is a naming prefix only. Kotlin does not group these vals, so each is
         * accessed on its own as MR.strings.label_name.
         */
        val label_auto = StringResource(R.string.label_auto)
        val label_background_activity = StringResource(R.string.label_background_activity)
        val label_backup = StringResource(R.string.label_backup)
        val label_completed_titles = StringResource(R.string.label_completed_titles)
        val label_data = StringResource(R.string.label_data)
        val label_data_storage = StringResource(R.string.label_data_storage)
        val label_default = StringResource(R.string.label_default)
        val label_download_queue = StringResource(R.string.label_download_queue)
        val label_downloaded = StringResource(R.string.label_downloaded)
        val label_downloaded_only = StringResource(R.string.label_downloaded_only)
        val label_extension_info = StringResource(R.string.label_extension_info)
        val label_extensions = StringResource(R.string.label_extensions)
        val label_help = StringResource(R.string.label_help)
        val label_library = StringResource(R.string.label_library)
        val label_local = StringResource(R.string.label_local)
        val label_mean_score = StringResource(R.string.label_mean_score)
        val label_migration = StringResource(R.string.label_migration)
        val label_more = StringResource(R.string.label_more)
        val label_network = StringResource(R.string.label_network)
        val label_overview_section = StringResource(R.string.label_overview_section)
        val label_read_chapters = StringResource(R.string.label_read_chapters)
        val label_read_duration = StringResource(R.string.label_read_duration)
        val label_recent_manga = StringResource(R.string.label_recent_manga)
        val label_recent_updates = StringResource(R.string.label_recent_updates)
        val label_settings = StringResource(R.string.label_settings)
        val label_sources = StringResource(R.string.label_sources)
        val label_started = StringResource(R.string.label_started)
        val label_stats = StringResource(R.string.label_stats)
        val label_titles_in_global_update = StringResource(R.string.label_titles_in_global_update)
        val label_titles_section = StringResource(R.string.label_titles_section)
        val label_total_chapters = StringResource(R.string.label_total_chapters)
        val label_tracked_titles = StringResource(R.string.label_tracked_titles)
        val label_tracker_section = StringResource(R.string.label_tracker_section)
        val label_upcoming = StringResource(R.string.label_upcoming)
        val label_used = StringResource(R.string.label_used)
        val label_warning = StringResource(R.string.label_warning)
        val landscape = StringResource(R.string.landscape)
        val last_auto_backup_info = StringResource(R.string.last_auto_backup_info)
        val last_read_chapter = StringResource(R.string.last_read_chapter)
        val last_used_source = StringResource(R.string.last_used_source)
        val latest = StringResource(R.string.latest)
        /**
         * Viewer-related keys are spread through the list, for example left_to_right_viewer here
         * and right_to_left_viewer and webtoon_viewer further down. The object is flat, so related
         * entries need not sit together.
         */
        val left_to_right_viewer = StringResource(R.string.left_to_right_viewer)
        val library_exported = StringResource(R.string.library_exported)
        val library_list = StringResource(R.string.library_list)
        val library_sync_complete = StringResource(R.string.library_sync_complete)
        val licensed = StringResource(R.string.licensed)
        val licenses = StringResource(R.string.licenses)
        val loader_not_implemented_error = StringResource(R.string.loader_not_implemented_error)
        val loading = StringResource(R.string.loading)
        val local_filter_order_by = StringResource(R.string.local_filter_order_by)
        val local_invalid_format = StringResource(R.string.local_invalid_format)
        val local_source = StringResource(R.string.local_source)
        val local_source_help_guide = StringResource(R.string.local_source_help_guide)
        /**
         * The lock_* keys wrap label ids only. Any timing or behaviour associated with them is
         * outside this object.
         */
        val lock_always = StringResource(R.string.lock_always)
        val lock_never = StringResource(R.string.lock_never)
        val lock_when_idle = StringResource(R.string.lock_when_idle)
        val lock_with_biometrics = StringResource(R.string.lock_with_biometrics)
        val logging_in = StringResource(R.string.logging_in)
        val login = StringResource(R.string.login)
        val login_success = StringResource(R.string.login_success)
        val login_title = StringResource(R.string.login_title)
        val logout = StringResource(R.string.logout)
        val logout_success = StringResource(R.string.logout_success)
        val logout_title = StringResource(R.string.logout_title)
        val manga = StringResource(R.string.manga)
        val manga_cover = StringResource(R.string.manga_cover)
        val manga_download = StringResource(R.string.manga_download)
        val manga_from_library = StringResource(R.string.manga_from_library)
        val manga_info_collapse = StringResource(R.string.manga_info_collapse)
        val manga_info_expand = StringResource(R.string.manga_info_expand)
        val manga_interval_expected_update = StringResource(R.string.manga_interval_expected_update)
        /**
         * The _null and _soon variants are separate resources from manga_interval_expected_update.
         * A caller picks one of them, and the choice is not made here.
         */
        val manga_interval_expected_update_null = StringResource(
            R.string.manga_interval_expected_update_null,
        )
        val manga_interval_expected_update_soon = StringResource(
            R.string.manga_interval_expected_update_soon,
        )
        val manga_tracking_tab = StringResource(R.string.manga_tracking_tab)
        val migrate = StringResource(R.string.migrate)
        /**
         * Keys with the camelCase migrationConfigScreen_ prefix keep that exact casing in both the
         * val and the R reference. Renaming only one side either fails to compile or leaves the
         * val name out of step with its resource.
         */
        val migrationConfigScreen_additionalSearchQueryLabel = StringResource(
            R.string.migrationConfigScreen_additionalSearchQueryLabel,
        )
        val migrationConfigScreen_additionalSearchQuerySupportingText = StringResource(
            R.string.migrationConfigScreen_additionalSearchQuerySupportingText,
        )
        val migrationConfigScreen_availableHeader = StringResource(
            R.string.migrationConfigScreen_availableHeader,
        )
        val migrationConfigScreen_continueButtonText = StringResource(
            R.string.migrationConfigScreen_continueButtonText,
        )
        val migrationConfigScreen_dataToMigrateHeader = StringResource(
            R.string.migrationConfigScreen_dataToMigrateHeader,
        )
        val migrationConfigScreen_deepSearchModeSubtitle = StringResource(
            R.string.migrationConfigScreen_deepSearchModeSubtitle,
        )
        val migrationConfigScreen_deepSearchModeTitle = StringResource(
            R.string.migrationConfigScreen_deepSearchModeTitle,
        )
        val migrationConfigScreen_enhancedOptionsWarning = StringResource(
            R.string.migrationConfigScreen_enhancedOptionsWarning,
        )
        val migrationConfigScreen_hideUnmatchedTitle = StringResource(
            R.string.migrationConfigScreen_hideUnmatchedTitle,
        )
        val migrationConfigScreen_hideWithoutUpdatesSubtitle = StringResource(
            R.string.migrationConfigScreen_hideWithoutUpdatesSubtitle,
        )
        val migrationConfigScreen_hideWithoutUpdatesTitle = StringResource(
            R.string.migrationConfigScreen_hideWithoutUpdatesTitle,
        )
        val migrationConfigScreen_prioritizeByChaptersSubtitle = StringResource(
            R.string.migrationConfigScreen_prioritizeByChaptersSubtitle,
        )
        val migrationConfigScreen_prioritizeByChaptersTitle = StringResource(
            R.string.migrationConfigScreen_prioritizeByChaptersTitle,
        )
        val migrationConfigScreen_removeDownloadsTitle = StringResource(
            R.string.migrationConfigScreen_removeDownloadsTitle,
        )
        val migrationConfigScreen_selectAllLabel = StringResource(
            R.string.migrationConfigScreen_selectAllLabel,
        )
        val migrationConfigScreen_selectEnabledLabel = StringResource(
            R.string.migrationConfigScreen_selectEnabledLabel,
        )
        val migrationConfigScreen_selectNoneLabel = StringResource(
            R.string.migrationConfigScreen_selectNoneLabel,
        )
        val migrationConfigScreen_selectPinnedLabel = StringResource(
            R.string.migrationConfigScreen_selectPinnedLabel,
        )
        val migrationConfigScreen_selectedHeader = StringResource(
            R.string.migrationConfigScreen_selectedHeader,
        )
        /**
         * migrationListScreenTitle and migrationListScreenTitleWithProgress are distinct ids with
         * nothing shared at runtime. Picking between them is up to the caller.
         */
        val migrationListScreenTitle = StringResource(R.string.migrationListScreenTitle)
        val migrationListScreenTitleWithProgress = StringResource(
            R.string.migrationListScreenTitleWithProgress,
        )
        val migrationListScreen_copyActionLabel = StringResource(
            R.string.migrationListScreen_copyActionLabel,
        )
        val migrationListScreen_copyNowActionLabel = StringResource(
            R.string.migrationListScreen_copyNowActionLabel,
        )
        val migrationListScreen_exitDialogTitle = StringResource(
            R.string.migrationListScreen_exitDialogTitle,
        )
        val migrationListScreen_exitDialog_cancelLabel = StringResource(
            R.string.migrationListScreen_exitDialog_cancelLabel,
        )
        val migrationListScreen_exitDialog_stopLabel = StringResource(
            R.string.migrationListScreen_exitDialog_stopLabel,
        )
        val migrationListScreen_latestChapterLabel = StringResource(
            R.string.migrationListScreen_latestChapterLabel,
        )
        val migrationListScreen_matchWithoutChapterToast = StringResource(
            R.string.migrationListScreen_matchWithoutChapterToast,
        )
        val migrationListScreen_migrateActionLabel = StringResource(
            R.string.migrationListScreen_migrateActionLabel,
        )
        val migrationListScreen_migrateDialog_cancelLabel = StringResource(
            R.string.migrationListScreen_migrateDialog_cancelLabel,
        )
        val migrationListScreen_migrateDialog_copyLabel = StringResource(
            R.string.migrationListScreen_migrateDialog_copyLabel,
        )
        val migrationListScreen_migrateDialog_migrateLabel = StringResource(
            R.string.migrationListScreen_migrateDialog_migrateLabel,
        )
        val migrationListScreen_migrateNowActionLabel = StringResource(
            R.string.migrationListScreen_migrateNowActionLabel,
        )
        val migrationListScreen_noMatchFoundText = StringResource(
            R.string.migrationListScreen_noMatchFoundText,
        )
        val migrationListScreen_progressDialog_cancelLabel = StringResource(
            R.string.migrationListScreen_progressDialog_cancelLabel,
        )
        val migrationListScreen_searchManuallyActionLabel = StringResource(
            R.string.migrationListScreen_searchManuallyActionLabel,
        )
        val migrationListScreen_skipActionLabel = StringResource(
            R.string.migrationListScreen_skipActionLabel,
        )
        val migrationListScreen_unknownLatestChapter = StringResource(
            R.string.migrationListScreen_unknownLatestChapter,
        )
        /**
         * After the camelCase migration keys, the list returns to snake_case. Mixed naming styles
         * coexist because each val merely mirrors the resource name it wraps.
         */
        val migration_dialog_what_to_include = StringResource(R.string.migration_dialog_what_to_include)
        val migration_help_guide = StringResource(R.string.migration_help_guide)
        val migration_selection_prompt = StringResource(R.string.migration_selection_prompt)
        val minute_short = StringResource(R.string.minute_short)
        val multi_lang = StringResource(R.string.multi_lang)
        val name = StringResource(R.string.name)
        val nav_zone_left = StringResource(R.string.nav_zone_left)
        val nav_zone_next = StringResource(R.string.nav_zone_next)
        val nav_zone_prev = StringResource(R.string.nav_zone_prev)
        val nav_zone_right = StringResource(R.string.nav_zone_right)
        val network_not_metered = StringResource(R.string.network_not_metered)
        val no_chapters_error = StringResource(R.string.no_chapters_error)
        val no_location_set = StringResource(R.string.no_location_set)
        val no_next_chapter = StringResource(R.string.no_next_chapter)
        val no_results_found = StringResource(R.string.no_results_found)
        val no_scanlators_found = StringResource(R.string.no_scanlators_found)
        val non_library_settings = StringResource(R.string.non_library_settings)
        val none = StringResource(R.string.none)
        val not_applicable = StringResource(R.string.not_applicable)
        val not_installed = StringResource(R.string.not_installed)
        val not_selected = StringResource(R.string.not_selected)
        val notes_placeholder = StringResource(R.string.notes_placeholder)
        /**
         * notification_chapters_multiple is a plain string here, while
         * notification_chapters_multiple_and_more lives under plurals. The two R namespaces are
         * separate, so each must be looked up through its own wrapper type.
         */
        val notification_chapters_multiple = StringResource(
            R.string.notification_chapters_multiple,
        )
        val notification_chapters_single = StringResource(R.string.notification_chapters_single)
        val notification_chapters_single_and_more = StringResource(
            R.string.notification_chapters_single_and_more,
        )
        val notification_cover_update_failed = StringResource(
            R.string.notification_cover_update_failed,
        )
        val notification_first_add_to_library = StringResource(
            R.string.notification_first_add_to_library,
        )
        val notification_incognito_text = StringResource(R.string.notification_incognito_text)
        val notification_new_chapters = StringResource(R.string.notification_new_chapters)
        val notification_size_warning = StringResource(R.string.notification_size_warning)
        val notification_updating_progress = StringResource(
            R.string.notification_updating_progress,
        )
        val obsolete_extension_message = StringResource(
            R.string.obsolete_extension_message,
        )
        val off = StringResource(R.string.off)
        val on = StringResource(R.string.on)
        val on_hiatus = StringResource(R.string.on_hiatus)
        val on_hold = StringResource(R.string.on_hold)
        val on_hold_list = StringResource(R.string.on_hold_list)
        val onboarding_action_finish = StringResource(R.string.onboarding_action_finish)
        val onboarding_action_next = StringResource(R.string.onboarding_action_next)
        val onboarding_description = StringResource(R.string.onboarding_description)
        val onboarding_guides_new_user = StringResource(R.string.onboarding_guides_new_user)
        /**
         * Wrapped declaration, equivalent to the one-line form.
         */
        val onboarding_guides_returning_user = StringResource(
            R.string.onboarding_guides_returning_user,
        )
        val onboarding_heading = StringResource(R.string.onboarding_heading)
        val onboarding_permission_action_grant = StringResource(R.string.onboarding_permission_action_grant)
        val onboarding_permission_crashlytics = StringResource(R.string.onboarding_permission_crashlytics)
        val onboarding_permission_crashlytics_description = StringResource(
            R.string.onboarding_permission_crashlytics_description,
        )
        val onboarding_permission_ignore_battery_opts = StringResource(
            R.string.onboarding_permission_ignore_battery_opts,
        )
        val onboarding_permission_ignore_battery_opts_description = StringResource(
            R.string.onboarding_permission_ignore_battery_opts_description,
        )
        val onboarding_permission_install_apps = StringResource(
            R.string.onboarding_permission_install_apps,
        )
        val onboarding_permission_install_apps_description = StringResource(
            R.string.onboarding_permission_install_apps_description,
        )
        val onboarding_permission_notifications = StringResource(
            R.string.onboarding_permission_notifications,
        )
        val onboarding_permission_notifications_description = StringResource(
            R.string.onboarding_permission_notifications_description,
        )
        val onboarding_storage_action_select = StringResource(R.string.onboarding_storage_action_select)
        val onboarding_storage_help_action = StringResource(R.string.onboarding_storage_help_action)
        val onboarding_storage_help_info = StringResource(R.string.onboarding_storage_help_info)
        val onboarding_storage_info = StringResource(R.string.onboarding_storage_info)
        val ongoing = StringResource(R.string.ongoing)
        val other_source = StringResource(R.string.other_source)
        val overlay_header = StringResource(R.string.overlay_header)
        val page_list_empty_error = StringResource(R.string.page_list_empty_error)
        val pager_viewer = StringResource(R.string.pager_viewer)
        val parental_controls_info = StringResource(R.string.parental_controls_info)
        val password = StringResource(R.string.password)
        val paused = StringResource(R.string.paused)
        val picture_saved = StringResource(R.string.picture_saved)
        val pinned_sources = StringResource(R.string.pinned_sources)
        val plan_to_read = StringResource(R.string.plan_to_read)
        val popular = StringResource(R.string.popular)
        /**
         * This entry also falls out of alphabetical order. Moving it is harmless, because no
         * property reads another and initialization order has no observable effect beyond
         * construction sequence.
         */
        val pref_cutout_short = StringResource(R.string.pref_cutout_short)
        val possible_duplicates_summary = StringResource(R.string.possible_duplicates_summary)
        val possible_duplicates_title = StringResource(R.string.possible_duplicates_title)
        val pref_advanced_summary = StringResource(R.string.pref_advanced_summary)
        /**
         * The _2 suffix is part of the resource name, and the val copies it unchanged. Dropping
         * the suffix here would make R.string.pref_always_decode_long_strip_with_ssiv_2
         * unreachable through MR without any error.
         */
        val pref_always_decode_long_strip_with_ssiv_2 = StringResource(
            R.string.pref_always_decode_long_strip_with_ssiv_2,
        )
        val pref_always_decode_long_strip_with_ssiv_summary = StringResource(
            R.string.pref_always_decode_long_strip_with_ssiv_summary,
        )
        val pref_always_show_chapter_transition = StringResource(
            R.string.pref_always_show_chapter_transition,
        )
        val pref_backup_interval = StringResource(R.string.pref_backup_interval)
        val pref_backup_summary = StringResource(R.string.pref_backup_summary)
        val pref_behavior = StringResource(R.string.pref_behavior)
        val pref_category_about = StringResource(R.string.pref_category_about)
        val pref_category_advanced = StringResource(R.string.pref_category_advanced)
        val pref_category_auto_download = StringResource(R.string.pref_category_auto_download)
        val pref_category_delete_chapters = StringResource(
            R.string.pref_category_delete_chapters,
        )
        val pref_category_downloads = StringResource(R.string.pref_category_downloads)
        val pref_category_nsfw_content = StringResource(R.string.pref_category_nsfw_content)
        val pref_category_for_this_series = StringResource(
            R.string.pref_category_for_this_series,
        )
        val pref_category_library_update = StringResource(R.string.pref_category_library_update)
        val pref_category_reader = StringResource(R.string.pref_category_reader)
        val pref_category_security = StringResource(R.string.pref_category_security)
        val pref_category_tracking = StringResource(R.string.pref_category_tracking)
        val pref_chapter_swipe_end = StringResource(R.string.pref_chapter_swipe_end)
        val pref_chapter_swipe_start = StringResource(R.string.pref_chapter_swipe_start)
        /**
         * The pref_category_* keys are not contiguous; some appear earlier and some here. Lookup
         * is by name, so their position does not matter.
         */
        val pref_category_appearance = StringResource(R.string.pref_category_appearance)
        val pref_category_theme = StringResource(R.string.pref_category_theme)
        val pref_category_library = StringResource(R.string.pref_category_library)
        val pref_category_display = StringResource(R.string.pref_category_display)
        val pref_category_reading = StringResource(R.string.pref_category_reading)
        val pref_category_reading_mode = StringResource(R.string.pref_category_reading_mode)
        val pref_category_general = StringResource(R.string.pref_category_general)
        val pref_app_theme = StringResource(R.string.pref_app_theme)
        val pref_appearance_summary = StringResource(R.string.pref_appearance_summary)
        val pref_library_summary = StringResource(R.string.pref_library_summary)
        val pref_library_columns = StringResource(R.string.pref_library_columns)
        val pref_library_update_interval = StringResource(R.string.pref_library_update_interval)
        val pref_library_update_restriction = StringResource(
            R.string.pref_library_update_restriction,
        )
        val pref_library_update_show_tab_badge = StringResource(
            R.string.pref_library_update_show_tab_badge,
        )
        val pref_app_language = StringResource(R.string.pref_app_language)
        val pref_date_format = StringResource(R.string.pref_date_format)
        val pref_reader_theme = StringResource(R.string.pref_reader_theme)
        val pref_reader_summary = StringResource(R.string.pref_reader_summary)
        val pref_browse_summary = StringResource(R.string.pref_browse_summary)
        val pref_auto_clear_chapter_cache = StringResource(
            R.string.pref_auto_clear_chapter_cache,
        )
        val pref_clear_chapter_cache = StringResource(R.string.pref_clear_chapter_cache)
        val pref_clear_cookies = StringResource(R.string.pref_clear_cookies)
        val pref_clear_database = StringResource(R.string.pref_clear_database)
        val pref_clear_database_summary = StringResource(R.string.pref_clear_database_summary)
        val pref_clear_history = StringResource(R.string.pref_clear_history)
        val pref_clear_webview_data = StringResource(R.string.pref_clear_webview_data)
        val pref_color_filter_mode = StringResource(R.string.pref_color_filter_mode)
        val pref_create_backup = StringResource(R.string.pref_create_backup)
        val pref_create_folder_per_manga = StringResource(R.string.pref_create_folder_per_manga)
        val pref_create_folder_per_manga_summary = StringResource(
            R.string.pref_create_folder_per_manga_summary,
        )
        val pref_crop_borders = StringResource(R.string.pref_crop_borders)
        val pref_custom_brightness = StringResource(R.string.pref_custom_brightness)
        val pref_custom_color_filter = StringResource(R.string.pref_custom_color_filter)
        val pref_dark_theme_pure_black = StringResource(R.string.pref_dark_theme_pure_black)
        val pref_disable_battery_optimization = StringResource(
            R.string.pref_disable_battery_optimization,
        )
        val pref_disable_battery_optimization_summary = StringResource(
            R.string.pref_disable_battery_optimization_summary,
        )
        val pref_disallow_non_ascii_filenames = StringResource(
            R.string.pref_disallow_non_ascii_filenames,
        )
        val pref_disallow_non_ascii_filenames_details = StringResource(
            R.string.pref_disallow_non_ascii_filenames_details,
        )
        val pref_display_images_description = StringResource(
            R.string.pref_display_images_description,
        )
        val pref_display_profile = StringResource(R.string.pref_display_profile)
        val pref_dns_over_https = StringResource(R.string.pref_dns_over_https)
        val pref_double_tap_anim_speed = StringResource(R.string.pref_double_tap_anim_speed)
        val pref_double_tap_zoom = StringResource(R.string.pref_double_tap_zoom)
        val pref_download_new = StringResource(R.string.pref_download_new)
        val pref_downloads_summary = StringResource(R.string.pref_downloads_summary)
        /**
         * Wrapped declaration, equivalent to the one-line form.
         */
        val pref_download_concurrent_pages = StringResource(
            R.string.pref_download_concurrent_pages,
        )
        val pref_download_concurrent_pages_summary = StringResource(
            R.string.pref_download_concurrent_pages_summary,
        )
        val pref_download_concurrent_sources = StringResource(
            R.string.pref_download_concurrent_sources,
        )
        val pref_download_new_categories_details = StringResource(
            R.string.pref_download_new_categories_details,
        )
        val pref_download_new_unread_chapters_only = StringResource(
            R.string.pref_download_new_unread_chapters_only,
        )
        val pref_dual_page_invert = StringResource(R.string.pref_dual_page_invert)
        val pref_dual_page_invert_summary = StringResource(R.string.pref_dual_page_invert_summary)
        val pref_dual_page_split = StringResource(R.string.pref_dual_page_split)
        val pref_invalidate_download_cache = StringResource(
            R.string.pref_invalidate_download_cache,
        )
        val pref_invalidate_download_cache_summary = StringResource(
            R.string.pref_invalidate_download_cache_summary,
        )
        val pref_restore_backup = StringResource(R.string.pref_restore_backup)
        val pref_auto_update_manga_on_mark_read = StringResource(
            R.string.pref_auto_update_manga_on_mark_read,
        )
        val pref_auto_update_manga_sync = StringResource(R.string.pref_auto_update_manga_sync)
        val pref_update_only_completely_read = StringResource(
            R.string.pref_update_only_completely_read,
        )
        val pref_update_only_non_completed = StringResource(
            R.string.pref_update_only_non_completed,
        )
        val pref_update_only_started = StringResource(R.string.pref_update_only_started)
        val pref_update_only_in_release_period = StringResource(
            R.string.pref_update_only_in_release_period,
        )
        val pref_refresh_library_covers = StringResource(R.string.pref_refresh_library_covers)
        val pref_library_update_categories_details = StringResource(
            R.string.pref_library_update_categories_details,
        )
        val pref_library_update_refresh_metadata = StringResource(
            R.string.pref_library_update_refresh_metadata,
        )
        val pref_library_update_refresh_metadata_summary = StringResource(
            R.string.pref_library_update_refresh_metadata_summary,
        )
        val pref_library_update_smart_update = StringResource(
            R.string.pref_library_update_smart_update,
        )
        /**
         * pref_low, pref_lowest, pref_high and pref_highest are separate ids. Nothing in this
         * object ties them to values or an ordering.
         */
        val pref_low = StringResource(R.string.pref_low)
        val pref_lowest = StringResource(R.string.pref_lowest)
        val pref_reset_viewer_flags = StringResource(R.string.pref_reset_viewer_flags)
        val pref_reset_viewer_flags_summary = StringResource(
            R.string.pref_reset_viewer_flags_summary,
        )
        val pref_reset_viewer_flags_success = StringResource(
            R.string.pref_reset_viewer_flags_success,
        )
        val pref_reset_viewer_flags_error = StringResource(
            R.string.pref_reset_viewer_flags_error,
        )
        val pref_relative_format = StringResource(R.string.pref_relative_format)
        val pref_relative_format_summary = StringResource(
            R.string.pref_relative_format_summary,
        )
        val pref_flash_duration = StringResource(R.string.pref_flash_duration)
        val pref_flash_duration_summary = StringResource(R.string.pref_flash_duration_summary)
        val pref_rotation_type = StringResource(R.string.pref_rotation_type)
        val pref_manage_notifications = StringResource(R.string.pref_manage_notifications)
        val pref_page_transitions = StringResource(R.string.pref_page_transitions)
        val pref_onboarding_guide = StringResource(R.string.pref_onboarding_guide)
        val pref_page_rotate = StringResource(R.string.pref_page_rotate)
        val pref_page_rotate_invert = StringResource(R.string.pref_page_rotate_invert)
        /**
         * The pref_flash_* entries only wrap label ids. Any duration or interval they describe is
         * handled elsewhere, and no number is stored here.
         */
        val pref_flash_with = StringResource(R.string.pref_flash_with)
        val pref_flash_page = StringResource(R.string.pref_flash_page)
        val pref_flash_page_interval = StringResource(R.string.pref_flash_page_interval)
        val pref_flash_page_summ = StringResource(R.string.pref_flash_page_summ)
        val pref_flash_style_black = StringResource(R.string.pref_flash_style_black)
        val pref_flash_style_white = StringResource(R.string.pref_flash_style_white)
        val pref_flash_style_white_black = StringResource(
            R.string.pref_flash_style_white_black,
        )
        val pref_viewer_nav = StringResource(R.string.pref_viewer_nav)
        val pref_navigate_pan = StringResource(R.string.pref_navigate_pan)
        val pref_hide_in_library_items = StringResource(R.string.pref_hide_in_library_items)
        val pref_hide_missing_chapter_indicators = StringResource(
            R.string.pref_hide_missing_chapter_indicators,
        )
        val pref_hide_threshold = StringResource(R.string.pref_hide_threshold)
        val pref_grayscale = StringResource(R.string.pref_grayscale)
        val pref_hardware_bitmap_threshold = StringResource(R.string.pref_hardware_bitmap_threshold)
        val pref_hardware_bitmap_threshold_default = StringResource(
            R.string.pref_hardware_bitmap_threshold_default,
        )
        val pref_hardware_bitmap_threshold_summary = StringResource(
            R.string.pref_hardware_bitmap_threshold_summary,
        )
        val pref_high = StringResource(R.string.pref_high)
        val pref_highest = StringResource(R.string.pref_highest)
        val pref_image_scale_type = StringResource(R.string.pref_image_scale_type)
        val pref_incognito_mode = StringResource(R.string.pref_incognito_mode)
        val pref_incognito_mode_extension_summary = StringResource(
            R.string.pref_incognito_mode_extension_summary,
        )
        val pref_incognito_mode_summary = StringResource(R.string.pref_incognito_mode_summary)
        val pref_inverted_colors = StringResource(R.string.pref_inverted_colors)
        val pref_keep_screen_on = StringResource(R.string.pref_keep_screen_on)
        val pref_landscape_zoom = StringResource(R.string.pref_landscape_zoom)
        val pref_skip_read_chapters = StringResource(R.string.pref_skip_read_chapters)
        val pref_storage_location = StringResource(R.string.pref_storage_location)
        val pref_tablet_ui_mode = StringResource(R.string.pref_tablet_ui_mode)
        val pref_update_library_manga_titles = StringResource(
            R.string.pref_update_library_manga_titles,
        )
        val pref_update_library_manga_titles_summary = StringResource(
            R.string.pref_update_library_manga_titles_summary,
        )
        val pref_storage_location_info = StringResource(R.string.pref_storage_location_info)
        val pref_storage_usage = StringResource(R.string.pref_storage_usage)
        val pref_security = StringResource(R.string.pref_security)
        val pref_security_summary = StringResource(R.string.pref_security_summary)
        val pref_debug_info = StringResource(R.string.pref_debug_info)
        val pref_dump_crash_logs = StringResource(R.string.pref_dump_crash_logs)
        val pref_dump_crash_logs_summary = StringResource(R.string.pref_dump_crash_logs_summary)
        val pref_firebase = StringResource(R.string.pref_firebase)
        /**
         * The base key and its _existing and _new variants are three independent resources, each
         * of which a caller resolves separately.
         */
        val pref_mark_duplicate_read_chapter_read = StringResource(
            R.string.pref_mark_duplicate_read_chapter_read,
        )
        val pref_mark_duplicate_read_chapter_read_existing = StringResource(
            R.string.pref_mark_duplicate_read_chapter_read_existing,
        )
        val pref_mark_duplicate_read_chapter_read_new = StringResource(
            R.string.pref_mark_duplicate_read_chapter_read_new,
        )
        val pref_skip_dupe_chapters = StringResource(R.string.pref_skip_dupe_chapters)
        val pref_skip_filtered_chapters = StringResource(R.string.pref_skip_filtered_chapters)
        val pref_remove_after_marked_as_read = StringResource(
            R.string.pref_remove_after_marked_as_read,
        )
        val pref_remove_after_read = StringResource(R.string.pref_remove_after_read)
        val pref_remove_bookmarked_chapters = StringResource(
            R.string.pref_remove_bookmarked_chapters,
        )
        val pref_remove_exclude_categories = StringResource(R.string.pref_remove_exclude_categories)
        val pref_reset_user_agent_string = StringResource(R.string.pref_reset_user_agent_string)
        val pref_user_agent_string = StringResource(R.string.pref_user_agent_string)
        val pref_fullscreen = StringResource(R.string.pref_fullscreen)
        val pref_show_navigation_mode = StringResource(R.string.pref_show_navigation_mode)
        val pref_show_navigation_mode_summary = StringResource(
            R.string.pref_show_navigation_mode_summary,
        )
        val pref_show_nsfw_source = StringResource(R.string.pref_show_nsfw_source)
        val pref_zoom_start = StringResource(R.string.pref_zoom_start)
        val pref_show_page_number = StringResource(R.string.pref_show_page_number)
        val pref_viewer_type = StringResource(R.string.pref_viewer_type)
        val pref_webtoon_disable_zoom_out = StringResource(R.string.pref_webtoon_disable_zoom_out)
        val pref_webtoon_side_padding = StringResource(R.string.pref_webtoon_side_padding)
        val pref_show_reading_mode = StringResource(R.string.pref_show_reading_mode)
        val pref_show_reading_mode_summary = StringResource(
            R.string.pref_show_reading_mode_summary,
        )
        val pref_read_with_long_tap = StringResource(R.string.pref_read_with_long_tap)
        val pref_read_with_tapping_inverted = StringResource(R.string.pref_read_with_tapping_inverted)
        val pref_read_with_volume_keys = StringResource(R.string.pref_read_with_volume_keys)
        val pref_read_with_volume_keys_inverted = StringResource(
            R.string.pref_read_with_volume_keys_inverted,
        )
        val pref_reader_actions = StringResource(R.string.pref_reader_actions)
        val pref_reader_navigation = StringResource(R.string.pref_reader_navigation)
        val pref_tracking_summary = StringResource(R.string.pref_tracking_summary)
        val privacy_policy = StringResource(R.string.privacy_policy)
        val private_settings = StringResource(R.string.private_settings)
        val publishing_finished = StringResource(R.string.publishing_finished)
        val reading = StringResource(R.string.reading)
        val reading_list = StringResource(R.string.reading_list)
        val recent_manga_time = StringResource(R.string.recent_manga_time)
        val relative_time_span_never = StringResource(R.string.relative_time_span_never)
        val relative_time_today = StringResource(R.string.relative_time_today)
        val remove_manga = StringResource(R.string.remove_manga)
        val remove_private_extension_message = StringResource(
            R.string.remove_private_extension_message,
        )
        val repeating = StringResource(R.string.repeating)
        val requires_app_restart = StringResource(R.string.requires_app_restart)
        val restore_completed = StringResource(R.string.restore_completed)
        val restore_duration = StringResource(R.string.restore_duration)
        val restore_in_progress = StringResource(R.string.restore_in_progress)
        val restore_miui_warning = StringResource(R.string.restore_miui_warning)
        val restoring_backup = StringResource(R.string.restoring_backup)
        val restoring_backup_canceled = StringResource(R.string.restoring_backup_canceled)
        val restoring_backup_error = StringResource(R.string.restoring_backup_error)
        val restrictions = StringResource(R.string.restrictions)
        val right_and_left_nav = StringResource(R.string.right_and_left_nav)
        /**
         * Short or unusual keys such as kindlish_nav and l_nav are used exactly as the resource
         * names read. Their labels come entirely from the XML.
         */
        val kindlish_nav = StringResource(R.string.kindlish_nav)
        val l_nav = StringResource(R.string.l_nav)
        val edge_nav = StringResource(R.string.edge_nav)
        val disabled_nav = StringResource(R.string.disabled_nav)
        val right_to_left_viewer = StringResource(R.string.right_to_left_viewer)
        val rotation_force_landscape = StringResource(R.string.rotation_force_landscape)
        val rotation_force_portrait = StringResource(R.string.rotation_force_portrait)
        val rotation_free = StringResource(R.string.rotation_free)
        val rotation_landscape = StringResource(R.string.rotation_landscape)
        val rotation_portrait = StringResource(R.string.rotation_portrait)
        val rotation_reverse_portrait = StringResource(R.string.rotation_reverse_portrait)
        val rotation_type = StringResource(R.string.rotation_type)
        val save_chapter_as_cbz = StringResource(R.string.save_chapter_as_cbz)
        val scale_type_fit_height = StringResource(R.string.scale_type_fit_height)
        val scale_type_fit_screen = StringResource(R.string.scale_type_fit_screen)
        val scale_type_fit_width = StringResource(R.string.scale_type_fit_width)
        val scale_type_original_size = StringResource(R.string.scale_type_original_size)
        val scale_type_smart_fit = StringResource(R.string.scale_type_smart_fit)
        val scale_type_stretch = StringResource(R.string.scale_type_stretch)
        val scanlator = StringResource(R.string.scanlator)
        val score = StringResource(R.string.score)
        val second_to_last = StringResource(R.string.second_to_last)
        val seconds_short = StringResource(R.string.seconds_short)
        val secure_screen = StringResource(R.string.secure_screen)
        val secure_screen_summary = StringResource(R.string.secure_screen_summary)
        val selected = StringResource(R.string.selected)
        val services = StringResource(R.string.services)
        val set_as_cover = StringResource(R.string.set_as_cover)
        val set_chapter_settings_as_default = StringResource(
            R.string.set_chapter_settings_as_default,
        )
        val share_page_info = StringResource(R.string.share_page_info)
        val show_chapter_number = StringResource(R.string.show_chapter_number)
        val show_title = StringResource(R.string.show_title)
        val skipped_reason_completed = StringResource(R.string.skipped_reason_completed)
        val skipped_reason_not_always_update = StringResource(R.string.skipped_reason_not_always_update)
        val skipped_reason_not_caught_up = StringResource(R.string.skipped_reason_not_caught_up)
        val skipped_reason_not_in_release_period = StringResource(R.string.skipped_reason_not_in_release_period)
        val skipped_reason_not_started = StringResource(R.string.skipped_reason_not_started)
        val snack_add_to_library = StringResource(R.string.snack_add_to_library)
        val sort_by_number = StringResource(R.string.sort_by_number)
        val sort_by_source = StringResource(R.string.sort_by_source)
        val sort_by_upload_date = StringResource(R.string.sort_by_upload_date)
        val source_empty_screen = StringResource(R.string.source_empty_screen)
        val source_filter_empty_screen = StringResource(R.string.source_filter_empty_screen)
        val source_not_installed = StringResource(R.string.source_not_installed)
        val source_settings = StringResource(R.string.source_settings)
        val split_tall_images = StringResource(R.string.split_tall_images)
        val split_tall_images_summary = StringResource(R.string.split_tall_images_summary)
        val status = StringResource(R.string.status)
        val storage_failed_to_create_directory = StringResource(
            R.string.storage_failed_to_create_directory,
        )
        /**
         * This long one-line declaration exceeds the wrapping used elsewhere. That affects only
         * layout, not the resulting wrapper.
         */
        val storage_failed_to_create_download_directory = StringResource(R.string.storage_failed_to_create_download_directory)
        val syncing_library = StringResource(R.string.syncing_library)
        val tabs_header = StringResource(R.string.tabs_header)
        val tapping_inverted_both = StringResource(R.string.tapping_inverted_both)
        val tapping_inverted_horizontal = StringResource(
            R.string.tapping_inverted_horizontal,
        )
        val tapping_inverted_none = StringResource(R.string.tapping_inverted_none)
        val tapping_inverted_vertical = StringResource(R.string.tapping_inverted_vertical)
        /**
         * The theme_* entries hold only label ids. Any link between a label and an actual theme is
         * made by the calling code, not here.
         */
        val theme_dark = StringResource(R.string.theme_dark)
        val theme_light = StringResource(R.string.theme_light)
        val theme_monochrome = StringResource(R.string.theme_monochrome)
        val theme_nord = StringResource(R.string.theme_nord)
        val theme_strawberrydaiquiri = StringResource(R.string.theme_strawberrydaiquiri)
        val theme_tako = StringResource(R.string.theme_tako)
        val theme_tealturquoise = StringResource(R.string.theme_tealturquoise)
        val theme_tidalwave = StringResource(R.string.theme_tidalwave)
        val theme_yinyang = StringResource(R.string.theme_yinyang)
        val theme_yotsuba = StringResource(R.string.theme_yotsuba)
        val theme_catppuccin = StringResource(R.string.theme_catppuccin)
        val theme_greenapple = StringResource(R.string.theme_greenapple)
        val theme_lavender = StringResource(R.string.theme_lavender)
        val theme_midnightdusk = StringResource(R.string.theme_midnightdusk)
        val theme_monet = StringResource(R.string.theme_monet)
        val theme_system = StringResource(R.string.theme_system)
        val third_to_last = StringResource(R.string.third_to_last)
        val title = StringResource(R.string.title)
        val track = StringResource(R.string.track)
        val track_delete_remote_text = StringResource(R.string.track_delete_remote_text)
        val track_delete_text = StringResource(R.string.track_delete_text)
        val track_delete_title = StringResource(R.string.track_delete_title)
        val track_error = StringResource(R.string.track_error)
        val track_finished_reading_date = StringResource(R.string.track_finished_reading_date)
        val track_remove_date_conf_title = StringResource(R.string.track_remove_date_conf_title)
        val track_remove_finish_date_conf_text = StringResource(
            R.string.track_remove_finish_date_conf_text,
        )
        val track_remove_start_date_conf_text = StringResource(
            R.string.track_remove_start_date_conf_text,
        )
        val track_started_reading_date = StringResource(R.string.track_started_reading_date)
        val track_status = StringResource(R.string.track_status)
        val track_type = StringResource(R.string.track_type)
        val tracked_privately = StringResource(R.string.tracked_privately)
        val trackers_updated_summary = StringResource(R.string.trackers_updated_summary)
        val tracking_guide = StringResource(R.string.tracking_guide)
        val tracking_info = StringResource(R.string.tracking_info)
        val transition_current = StringResource(R.string.transition_current)
        val transition_finished = StringResource(R.string.transition_finished)
        val transition_next = StringResource(R.string.transition_next)
        val transition_no_next = StringResource(R.string.transition_no_next)
        val transition_no_previous = StringResource(R.string.transition_no_previous)
        val transition_pages_error = StringResource(R.string.transition_pages_error)
        val transition_pages_loading = StringResource(R.string.transition_pages_loading)
        val transition_previous = StringResource(R.string.transition_previous)
        val unfinished_list = StringResource(R.string.unfinished_list)
        val unknown = StringResource(R.string.unknown)
        val unknown_author = StringResource(R.string.unknown_author)
        val unknown_error = StringResource(R.string.unknown_error)
        val unknown_title = StringResource(R.string.unknown_title)
        val unlock_app_title = StringResource(R.string.unlock_app_title)
        val unread = StringResource(R.string.unread)
        val untrusted_extension = StringResource(R.string.untrusted_extension)
        val untrusted_extension_message = StringResource(R.string.untrusted_extension_message)
        val upcoming_calendar_next = StringResource(R.string.upcoming_calendar_next)
        val upcoming_calendar_prev = StringResource(R.string.upcoming_calendar_prev)
        val upcoming_guide = StringResource(R.string.upcoming_guide)
        /**
         * Interval keys such as update_1hour through update_72hour keep the digits inside the
         * name. That is valid because none of them starts with a digit.
         */
        val update_12hour = StringResource(R.string.update_12hour)
        val update_1hour = StringResource(R.string.update_1hour)
        val update_24hour = StringResource(R.string.update_24hour)
        val update_3hour = StringResource(R.string.update_3hour)
        val update_48hour = StringResource(R.string.update_48hour)
        val update_6hour = StringResource(R.string.update_6hour)
        val update_72hour = StringResource(R.string.update_72hour)
        val update_already_running = StringResource(R.string.update_already_running)
        val update_check_confirm = StringResource(R.string.update_check_confirm)
        val update_check_eol = StringResource(R.string.update_check_eol)
        /**
         * Wrapped declaration, equivalent to the one-line form.
         */
        val update_check_notification_download_complete = StringResource(
            R.string.update_check_notification_download_complete,
        )
        val update_check_notification_download_error = StringResource(
            R.string.update_check_notification_download_error,
        )
        val update_check_notification_download_in_progress = StringResource(
            R.string.update_check_notification_download_in_progress,
        )
        val update_check_notification_update_available = StringResource(
            R.string.update_check_notification_update_available,
        )
        val update_check_no_new_updates = StringResource(R.string.update_check_no_new_updates)
        val update_check_open = StringResource(R.string.update_check_open)
        val update_never = StringResource(R.string.update_never)
        val update_weekly = StringResource(R.string.update_weekly)
        val updated_version = StringResource(R.string.updated_version)
        val updates_last_update_info = StringResource(R.string.updates_last_update_info)
        val updates_last_update_info_just_now = StringResource(
            R.string.updates_last_update_info_just_now,
        )
        val updating_category = StringResource(R.string.updating_category)
        val updating_library = StringResource(R.string.updating_library)
        val used_cache = StringResource(R.string.used_cache)
        val username = StringResource(R.string.username)
        val version = StringResource(R.string.version)
        val vertical_plus_viewer = StringResource(R.string.vertical_plus_viewer)
        val vertical_viewer = StringResource(R.string.vertical_viewer)
        val viewer = StringResource(R.string.viewer)
        val website = StringResource(R.string.website)
        val webtoon_viewer = StringResource(R.string.webtoon_viewer)
        val webview_data_deleted = StringResource(R.string.webview_data_deleted)
        val whats_new = StringResource(R.string.whats_new)
        val white_background = StringResource(R.string.white_background)
        val wish_list = StringResource(R.string.wish_list)
        val zoom_start_automatic = StringResource(R.string.zoom_start_automatic)
        val zoom_start_center = StringResource(R.string.zoom_start_center)
        val zoom_start_left = StringResource(R.string.zoom_start_left)
        val zoom_start_right = StringResource(R.string.zoom_start_right)
        /**
         * Entries from here on are appended after the alphabetical run. Position does not matter,
         * but a new key must not repeat an existing val name, because Kotlin rejects two
         * properties with the same name in one object.
         */
        val extensionStoresScreen_addStore_title = StringResource(R.string.extensionStoresScreen_addStore_title)
        val extensionStoresScreen_addStore_processing = StringResource(R.string.extensionStoresScreen_addStore_processing)
        val extensionStoresScreen_addStore_alreadyExists = StringResource(R.string.extensionStoresScreen_addStore_alreadyExists)
        val extensionStoresScreen_addStoreInput_inputLabel = StringResource(R.string.extensionStoresScreen_addStoreInput_inputLabel)
        val extensionStoresScreen_addStoreDeeplink_bodyText = StringResource(R.string.extensionStoresScreen_addStoreDeeplink_bodyText)
        val extensionStores = StringResource(R.string.extensionStores)
        val extensionStoresScreen_emptyLabel = StringResource(R.string.extensionStoresScreen_emptyLabel)
        val extensionStoresScreen_deleteStore_title = StringResource(R.string.extensionStoresScreen_deleteStore_title)
        val extensionStoresScreen_deleteStore_body = StringResource(R.string.extensionStoresScreen_deleteStore_body)
        /**
         * action_open_manga sits apart from the other action_* keys. Like every entry, it is
         * reached by name, so its place in the list does not affect callers.
         */
        val action_open_manga = StringResource(R.string.action_open_manga)
        val action_run_in_background = StringResource(R.string.action_run_in_background)
        val clean_up_search_metadata = StringResource(R.string.clean_up_search_metadata)
        val clean_up_search_metadata_summary = StringResource(R.string.clean_up_search_metadata_summary)
        /**
         * Keys containing the eh or ex fragments are kept as the resource names read. The val does
         * not interpret them.
         */
        val delete_cached_eh_favorites = StringResource(R.string.delete_cached_eh_favorites)
        val delete_cached_eh_favorites_summary = StringResource(R.string.delete_cached_eh_favorites_summary)
        val delete_search_metadata = StringResource(R.string.delete_search_metadata)
        val delete_search_metadata_sub_summary = StringResource(R.string.delete_search_metadata_sub_summary)
        val delete_search_metadata_summary = StringResource(R.string.delete_search_metadata_summary)
        val information_empty_short = StringResource(R.string.information_empty_short)
        val label_onboarding = StringResource(R.string.label_onboarding)
        val more_about = StringResource(R.string.more_about)
        val onboarding_skip_onboarding = StringResource(R.string.onboarding_skip_onboarding)
        val onboarding_skip_onboarding_summary = StringResource(R.string.onboarding_skip_onboarding_summary)
        val pref_clear_tag_suggestions_cache = StringResource(R.string.pref_clear_tag_suggestions_cache)
        val pref_clear_tag_suggestions_cache_summary = StringResource(R.string.pref_clear_tag_suggestions_cache_summary)
        val pref_debug_gpu = StringResource(R.string.pref_debug_gpu)
        val pref_debug_gpu_summary = StringResource(R.string.pref_debug_gpu_summary)
        val pref_debug_info_summary = StringResource(R.string.pref_debug_info_summary)
        val pref_dump_backup = StringResource(R.string.pref_dump_backup)
        val pref_dump_backup_summary = StringResource(R.string.pref_dump_backup_summary)
        val pref_eh_category_format_summary = StringResource(R.string.pref_eh_category_format_summary)
        val pref_eh_category_format_title = StringResource(R.string.pref_eh_category_format_title)
        val pref_eh_clear_cookies = StringResource(R.string.pref_eh_clear_cookies)
        val pref_eh_enhanced_e_hentai_view = StringResource(R.string.pref_eh_enhanced_e_hentai_view)
        val pref_eh_freeze_folder = StringResource(R.string.pref_eh_freeze_folder)
        val pref_eh_import_exported_favorites = StringResource(R.string.pref_eh_import_exported_favorites)
        val pref_eh_import_favorites = StringResource(R.string.pref_eh_import_favorites)
        val pref_eh_invalid_fav_not_logged_in = StringResource(R.string.pref_eh_invalid_fav_not_logged_in)
        val pref_eh_jpn_summary = StringResource(R.string.pref_eh_jpn_summary)
        val pref_eh_jpn_title = StringResource(R.string.pref_eh_jpn_title)
        val pref_eh_manage_favorites = StringResource(R.string.pref_eh_manage_favorites)
        val pref_eh_romanized_summary = StringResource(R.string.pref_eh_romanized_summary)
        val pref_eh_romanized_title = StringResource(R.string.pref_eh_romanized_title)
        val pref_eh_save_tags = StringResource(R.string.pref_eh_save_tags)
        val pref_eh_unfreeze_folder = StringResource(R.string.pref_eh_unfreeze_folder)
        val pref_ex_load_balancing = StringResource(R.string.pref_ex_load_balancing)
        val pref_ex_load_balancing_summary = StringResource(R.string.pref_ex_load_balancing_summary)
        val pref_library_storage = StringResource(R.string.pref_library_storage)
        val pref_library_storage_summary = StringResource(R.string.pref_library_storage_summary)
        val pref_save_backup = StringResource(R.string.pref_save_backup)
        val reader_page_source_auto = StringResource(R.string.reader_page_source_auto)
        val reader_page_source_colored = StringResource(R.string.reader_page_source_colored)
        val reader_page_source_original = StringResource(R.string.reader_page_source_original)
        val restart_app = StringResource(R.string.restart_app)
        /**
         * Last entry of the strings object. Adding a string means adding the XML entry and a val
         * here; either one alone leaves the key unusable through MR or fails to compile.
         */
        val restart_app_summary = StringResource(R.string.restart_app_summary)
    }

    /**
     * Holds PluralsResource wrappers built from R.plurals ids, a namespace separate from R.string.
     * Resolving one needs a quantity, and Android picks the form by the locale's plural rules; in
     * English, a quantity of 1 selects the one form and 2 or 0 selects other. This object is
     * initialized on its own first access, independently of strings.
     */
    object plurals {
        /**
         * Wrapping an R.plurals id in a StringResource, or an R.string id here, would not match
         * the expected resource type. A plurals key has to stay in this object and in a plurals
         * XML element.
         */
        val manga_num_chapters = PluralsResource(
            R.plurals.manga_num_chapters,
        )
        val download_amount = PluralsResource(
            R.plurals.download_amount,
        )
        val download_queue_summary = PluralsResource(
            R.plurals.download_queue_summary,
        )
        /**
         * With English rules, resolving this for a quantity of 1 picks the singular entry and for
         * 7 picks the other entry. Locales with more categories can select other forms for the
         * same numbers.
         */
        val day = PluralsResource(
            R.plurals.day,
        )
        val pref_pages = PluralsResource(
            R.plurals.pref_pages,
        )
        val missing_chapters = PluralsResource(
            R.plurals.missing_chapters,
        )
        val missing_chapters_warning = PluralsResource(
            R.plurals.missing_chapters_warning,
        )
        /**
         * The quantity chooses the grammatical form only. Whether the number itself appears in the
         * text depends on the format arguments the caller passes when resolving.
         */
        val relative_time = PluralsResource(
            R.plurals.relative_time,
        )
        val restore_completed_message = PluralsResource(
            R.plurals.restore_completed_message,
        )
        val lock_after_mins = PluralsResource(
            R.plurals.lock_after_mins,
        )
        /**
         * The copyTitle, migrateTitle and skipText plurals pair with the plain-string copyLabel,
         * migrateLabel and cancelLabel keys above. These live in different namespaces, so a plural
         * and a string may share a stem without conflict.
         */
        val migrationListScreen_migrateDialog_copyTitle = PluralsResource(
            R.plurals.migrationListScreen_migrateDialog_copyTitle,
        )
        val migrationListScreen_migrateDialog_migrateTitle = PluralsResource(
            R.plurals.migrationListScreen_migrateDialog_migrateTitle,
        )
        val migrationListScreen_migrateDialog_skipText = PluralsResource(
            R.plurals.migrationListScreen_migrateDialog_skipText,
        )
        val num_categories = PluralsResource(
            R.plurals.num_categories,
        )
        /**
         * notification_chapters_generic is a plural, whereas notification_chapters_single and
         * notification_chapters_multiple above are plain strings. Callers must use the wrapper
         * type that matches each key.
         */
        val notification_chapters_generic = PluralsResource(
            R.plurals.notification_chapters_generic,
        )
        val next_unread_chapters = PluralsResource(
            R.plurals.next_unread_chapters,
        )
        val notification_chapters_multiple_and_more = PluralsResource(
            R.plurals.notification_chapters_multiple_and_more,
        )
        val notification_new_chapters_summary = PluralsResource(
            R.plurals.notification_new_chapters_summary,
        )
        val notification_update_error = PluralsResource(
            R.plurals.notification_update_error,
        )
        val num_trackers = PluralsResource(
            R.plurals.num_trackers,
        )
        val upcoming_relative_time = PluralsResource(
            R.plurals.upcoming_relative_time,
        )
        val num_repos = PluralsResource(
            R.plurals.num_repos,
        )
        /**
         * Last plural entry. The same name may also exist under R.string without conflict, because
         * R.plurals and R.string are separate generated classes.
         */
        val update_check_notification_ext_updates = PluralsResource(
            R.plurals.update_check_notification_ext_updates,
        )
    }
}
