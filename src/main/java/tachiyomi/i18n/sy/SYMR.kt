/*
 * Wraps Android resource ids from app.komikku.R in moko-resources handles, so shared code can
 * refer to text through a typed value instead of a raw Int. SYMR holds two nested singleton
 * objects. The plurals object has 13 entries, each wrapping an R.plurals id in a PluralsResource.
 * The strings object has 540 entries, each wrapping an R.string id in a StringResource. No text is
 * read here: a caller later passes a handle, together with a Context and any quantity or
 * arguments, to the resource library, and only then is the text looked up.
 */
package tachiyomi.i18n.sy

import dev.icerock.moko.resources.PluralsResource
import dev.icerock.moko.resources.StringResource

/**
 * A Kotlin object is a singleton created by JVM class initialization the first time it is used,
 * and the JVM runs that initialization only once, even when threads race to it. SYMR declares no
 * fields of its own. Its two nested objects compile to separate classes, so using SYMR.strings
 * builds only the string handles and leaves plurals unbuilt until something reads it.
 */
public object SYMR {
    /**
     * A PluralsResource needs a count when it is resolved, and Android picks the quantity form
     * from the current locale's plural rules. In English a count of 1 selects the one form, while
     * 0 and 2 both select other; other locales may also use zero, two, few or many. On Android the
     * count only chooses the form. If the chosen text contains a number placeholder, the count
     * must also be passed as a format argument, or the placeholder is not filled in.
     */
    public object plurals {

        /**
         * Each line calls the constructor with the integer generated in R.plurals, written with
         * the fully qualified name, so no import of app.komikku.R is needed. If the resource is
         * renamed or removed, this line fails to compile instead of failing at run time, and that
         * makes the field name and the resource name move together.
         */
        public val browse_language_and_pages: PluralsResource = PluralsResource(app.komikku.R.plurals.browse_language_and_pages)

        /**
         * Plural ids and string ids live in separate R namespaces, so a name only has to be unique
         * within its own resource type. This is the only eh_ entry in plurals. The eh_retry_all
         * entries in strings are different ids and take no count.
         */
        public val eh_retry_toast: PluralsResource = PluralsResource(app.komikku.R.plurals.eh_retry_toast)

        /**
         * This entry starts seven humanize_ plurals, one per unit: day, hour, minute, month,
         * second, week and year. They appear in alphabetical order, not by unit size, and each is
         * its own field, so code that turns a duration into words must name the right field
         * directly. The count passed at lookup alone picks the form: for example, if 90 minutes is
         * rounded down to 1 and resolved with humanize_hour, English uses the one form.
         */
        public val humanize_day: PluralsResource = PluralsResource(app.komikku.R.plurals.humanize_day)

        /**
         * The order in this object is by character code, not by meaning: hour sorts before minute
         * and month, and second sorts after them. The position of a field carries no information
         * for callers.
         */
        public val humanize_hour: PluralsResource = PluralsResource(app.komikku.R.plurals.humanize_hour)

        public val humanize_minute: PluralsResource = PluralsResource(app.komikku.R.plurals.humanize_minute)

        /**
         * month sorts after minute because the characters differ at "i" versus "o". Adding a new
         * unit means adding a resource and a field with the same name; the field can go anywhere
         * in the object without changing behaviour.
         */
        public val humanize_month: PluralsResource = PluralsResource(app.komikku.R.plurals.humanize_month)

        /**
         * Like the other humanize_ plurals, this holds only the id. Any number shown in the text
         * must come from the format arguments given at lookup, as described on the plurals object.
         */
        public val humanize_second: PluralsResource = PluralsResource(app.komikku.R.plurals.humanize_second)

        public val humanize_week: PluralsResource = PluralsResource(app.komikku.R.plurals.humanize_week)

        /**
         * This is the last of the seven humanize_ plurals. The strings object also has
         * humanize_fallback, a plain StringResource that takes no count.
         */
        public val humanize_year: PluralsResource = PluralsResource(app.komikku.R.plurals.humanize_year)

        /**
         * This plural carries a count. Other entries whose names mention lock times are plain
         * strings: action_edit_biometric_lock_times and the biometric_lock_ block in strings. Only
         * this one changes form with a number.
         */
        public val num_lock_times: PluralsResource = PluralsResource(app.komikku.R.plurals.num_lock_times)

        /**
         * num_pages is a plural, but strings also holds page_count, a separate id with no
         * quantity. The two do not share a resource, so changing one leaves the other as it was.
         */
        public val num_pages: PluralsResource = PluralsResource(app.komikku.R.plurals.num_pages)

        /**
         * This plural shares its stem with pref_tag_sorting in strings. They are different
         * resource types, so this one is resolved with a count and the string is resolved without
         * one.
         */
        public val pref_tag_sorting_desc: PluralsResource = PluralsResource(app.komikku.R.plurals.pref_tag_sorting_desc)

        /**
         * row_count is the last plural. The strings entry pref_previews_row_count is a different,
         * count-free id, and only this one varies with a number.
         */
        public val row_count: PluralsResource = PluralsResource(app.komikku.R.plurals.row_count)
    }

    /**
     * Each StringResource wraps one R.string id and nothing more: no text and no arguments. The
     * text is looked up only when the handle is resolved with a Context, so it follows the locale
     * in effect at that moment. Keeping a resolved String instead of the handle fixes the language
     * at the time it was resolved. If a resource's text has placeholders, the arguments are
     * supplied at resolution, not here. All 540 handles are built together the first time this
     * object is used.
     */
    public object strings {

        /**
         * The thirteen action_ entries form one block only because the list is sorted; a shared
         * prefix means nothing to the code. A new entry placed out of order compiles and behaves
         * the same, though readers will have trouble finding it.
         */
        public val action_add_tags_message: StringResource = StringResource(app.komikku.R.string.action_add_tags_message)

        public val action_clean_titles: StringResource = StringResource(app.komikku.R.string.action_clean_titles)

        public val action_edit_biometric_lock_times: StringResource = StringResource(app.komikku.R.string.action_edit_biometric_lock_times)

        public val action_edit_info: StringResource = StringResource(app.komikku.R.string.action_edit_info)

        public val action_edit_tags: StringResource = StringResource(app.komikku.R.string.action_edit_tags)

        /**
         * Eight entries name save, set and share together with first, second or combined. There
         * are three save_ and three share_ variants but only two set_ ones, so a caller that maps
         * three page choices to these texts has just two set_ handles to choose from.
         */
        public val action_save_combined_page: StringResource = StringResource(app.komikku.R.string.action_save_combined_page)

        public val action_save_first_page: StringResource = StringResource(app.komikku.R.string.action_save_first_page)

        public val action_save_second_page: StringResource = StringResource(app.komikku.R.string.action_save_second_page)

        public val action_set_first_page_cover: StringResource = StringResource(app.komikku.R.string.action_set_first_page_cover)

        public val action_set_second_page_cover: StringResource = StringResource(app.komikku.R.string.action_set_second_page_cover)

        public val action_share_combined_page: StringResource = StringResource(app.komikku.R.string.action_share_combined_page)

        public val action_share_first_page: StringResource = StringResource(app.komikku.R.string.action_share_first_page)

        public val action_share_second_page: StringResource = StringResource(app.komikku.R.string.action_share_second_page)

        /**
         * add_tag and add_tags are two separate ids, not one plural. Singular or plural wording is
         * chosen by which field the caller names, not by a count.
         */
        public val add_tag: StringResource = StringResource(app.komikku.R.string.add_tag)

        public val add_tags: StringResource = StringResource(app.komikku.R.string.add_tags)

        /**
         * The digits are part of the identifier only. The field holds a resource id, so code that
         * needs the number 128 or 256 cannot read it from this handle and must keep it elsewhere.
         */
        public val aes_128: StringResource = StringResource(app.komikku.R.string.aes_128)

        public val aes_256: StringResource = StringResource(app.komikku.R.string.aes_256)

        public val aged: StringResource = StringResource(app.komikku.R.string.aged)

        /**
         * A setting title and a longer text often come as a base name plus a companion _summary
         * id, as with aggressively_load_pages here. Nothing in code links such a pair, so a screen
         * that shows both must reference both fields. Renaming one does not rename the other.
         */
        public val aggressively_load_pages: StringResource = StringResource(app.komikku.R.string.aggressively_load_pages)

        public val aggressively_load_pages_summary: StringResource = StringResource(app.komikku.R.string.aggressively_load_pages_summary)

        /**
         * alt_title and alt_titles are two separate ids, so singular or plural wording is chosen
         * by naming one of them, not by a count.
         */
        public val alt_title: StringResource = StringResource(app.komikku.R.string.alt_title)

        public val alt_titles: StringResource = StringResource(app.komikku.R.string.alt_titles)

        public val alternative_login_page: StringResource = StringResource(app.komikku.R.string.alternative_login_page)

        /**
         * Names ending in _id, such as anilist_id, anime_planet_id, kitsu_id, mal_id,
         * manga_updates_id and media_id, are scattered through the list by sorting. The suffix
         * belongs to the resource name, and the field's value is still just the generated integer.
         */
        public val anilist_id: StringResource = StringResource(app.komikku.R.string.anilist_id)

        public val anime_planet_id: StringResource = StringResource(app.komikku.R.string.anime_planet_id)

        /**
         * Three archive_mode_ entries appear in the order cache_to_disk, load_from_file,
         * load_into_memory, which is alphabetical. A list of modes built from them takes its
         * display order from the caller, not from this file.
         */
        public val archive_mode_cache_to_disk: StringResource = StringResource(app.komikku.R.string.archive_mode_cache_to_disk)

        public val archive_mode_load_from_file: StringResource = StringResource(app.komikku.R.string.archive_mode_load_from_file)

        public val archive_mode_load_into_memory: StringResource = StringResource(app.komikku.R.string.archive_mode_load_into_memory)

        public val artbook: StringResource = StringResource(app.komikku.R.string.artbook)

        public val artist: StringResource = StringResource(app.komikku.R.string.artist)

        public val artist_cg: StringResource = StringResource(app.komikku.R.string.artist_cg)

        public val artist_hint: StringResource = StringResource(app.komikku.R.string.artist_hint)

        public val asian_porn: StringResource = StringResource(app.komikku.R.string.asian_porn)

        public val author: StringResource = StringResource(app.komikku.R.string.author)

        public val author_hint: StringResource = StringResource(app.komikku.R.string.author_hint)

        /**
         * Each field is a public val with an explicit type and no getter logic, so reading it
         * returns the same instance every time after the object has been built.
         */
        public val auto_update_restrictions: StringResource = StringResource(app.komikku.R.string.auto_update_restrictions)

        public val auto_webtoon_mode: StringResource = StringResource(app.komikku.R.string.auto_webtoon_mode)

        public val auto_webtoon_mode_summary: StringResource = StringResource(app.komikku.R.string.auto_webtoon_mode_summary)

        public val automatic_can_still_switch: StringResource = StringResource(app.komikku.R.string.automatic_can_still_switch)

        public val automatic_orientation: StringResource = StringResource(app.komikku.R.string.automatic_orientation)

        public val automatic_search_error: StringResource = StringResource(app.komikku.R.string.automatic_search_error)

        public val average_rating: StringResource = StringResource(app.komikku.R.string.average_rating)

        public val az_recommends: StringResource = StringResource(app.komikku.R.string.az_recommends)

        /**
         * bandwidth_data_saver_server sorts here and not with the data_saver_ block further down,
         * because sorting uses the full name. A search by the data_saver_ prefix alone does not
         * find it.
         */
        public val bandwidth_data_saver_server: StringResource = StringResource(app.komikku.R.string.bandwidth_data_saver_server)

        public val bandwidth_hero: StringResource = StringResource(app.komikku.R.string.bandwidth_hero)

        public val base_url: StringResource = StringResource(app.komikku.R.string.base_url)

        /**
         * Ten entries start with batch_add. Six more start with eh_batch_add and one is
         * md_batch_add_description, and those sort elsewhere, so a search by one prefix misses the
         * others. Names ending in _log_message are ordinary string ids; nothing here marks them as
         * used only for logging.
         */
        public val batch_add: StringResource = StringResource(app.komikku.R.string.batch_add)

        public val batch_add_error: StringResource = StringResource(app.komikku.R.string.batch_add_error)

        public val batch_add_no_valid_galleries: StringResource = StringResource(app.komikku.R.string.batch_add_no_valid_galleries)

        public val batch_add_no_valid_galleries_message: StringResource = StringResource(app.komikku.R.string.batch_add_no_valid_galleries_message)

        public val batch_add_not_exist_log_message: StringResource = StringResource(app.komikku.R.string.batch_add_not_exist_log_message)

        /**
         * batch_add_ok sorts between not_exist_log_message and success_log_message because "o"
         * falls between "n" and "s". The order reflects characters, not the order in which a batch
         * proceeds.
         */
        public val batch_add_ok: StringResource = StringResource(app.komikku.R.string.batch_add_ok)

        public val batch_add_success_log_message: StringResource = StringResource(app.komikku.R.string.batch_add_success_log_message)

        public val batch_add_summary: StringResource = StringResource(app.komikku.R.string.batch_add_summary)

        public val batch_add_unknown_source_log_message: StringResource = StringResource(app.komikku.R.string.batch_add_unknown_source_log_message)

        public val batch_add_unknown_type_log_message: StringResource = StringResource(app.komikku.R.string.batch_add_unknown_type_log_message)

        /**
         * The five biometric_lock_ entries cover days and times. Their _summary and _empty
         * companions are separate ids, so a screen showing a list and its empty state references
         * two fields.
         */
        public val biometric_lock_days: StringResource = StringResource(app.komikku.R.string.biometric_lock_days)

        public val biometric_lock_days_summary: StringResource = StringResource(app.komikku.R.string.biometric_lock_days_summary)

        public val biometric_lock_time_conflicts: StringResource = StringResource(app.komikku.R.string.biometric_lock_time_conflicts)

        public val biometric_lock_times: StringResource = StringResource(app.komikku.R.string.biometric_lock_times)

        public val biometric_lock_times_empty: StringResource = StringResource(app.komikku.R.string.biometric_lock_times_empty)

        /**
         * Names about archive passwords are spread out by sorting: cbz_archive_password,
         * delete_cbz_archive_password, password_protect_downloads, its _summary, and
         * set_cbz_zip_password. Each is an independent id.
         */
        public val cbz_archive_password: StringResource = StringResource(app.komikku.R.string.cbz_archive_password)

        /**
         * The five center_margin entries include double_and_wide_page as their own id, not one
         * built from the double_page and wide_page texts. Text for the combined case therefore
         * changes only in its own resource. pref_center_margin and its _summary, further down, are
         * separate again.
         */
        public val center_margin: StringResource = StringResource(app.komikku.R.string.center_margin)

        public val center_margin_double_and_wide_page: StringResource = StringResource(app.komikku.R.string.center_margin_double_and_wide_page)

        public val center_margin_double_page: StringResource = StringResource(app.komikku.R.string.center_margin_double_page)

        public val center_margin_none: StringResource = StringResource(app.komikku.R.string.center_margin_none)

        public val center_margin_wide_page: StringResource = StringResource(app.komikku.R.string.center_margin_wide_page)

        public val clean_up_downloaded_chapters: StringResource = StringResource(app.komikku.R.string.clean_up_downloaded_chapters)

        public val community_recommendations: StringResource = StringResource(app.komikku.R.string.community_recommendations)

        public val cosplay: StringResource = StringResource(app.komikku.R.string.cosplay)

        public val could_not_find_entry: StringResource = StringResource(app.komikku.R.string.could_not_find_entry)

        public val could_not_open_entry: StringResource = StringResource(app.komikku.R.string.could_not_open_entry)

        public val custom_entry_info: StringResource = StringResource(app.komikku.R.string.custom_entry_info)

        public val custom_igneous_cookie: StringResource = StringResource(app.komikku.R.string.custom_igneous_cookie)

        public val custom_igneous_cookie_message: StringResource = StringResource(app.komikku.R.string.custom_igneous_cookie_message)

        /**
         * Fourteen entries start with data_saver. The ignore_gif and ignore_jpeg entries sit next
         * to each other only because of sorting, and each needs its own reference.
         */
        public val data_saver: StringResource = StringResource(app.komikku.R.string.data_saver)

        public val data_saver_color_bw: StringResource = StringResource(app.komikku.R.string.data_saver_color_bw)

        public val data_saver_downloader: StringResource = StringResource(app.komikku.R.string.data_saver_downloader)

        public val data_saver_exclude: StringResource = StringResource(app.komikku.R.string.data_saver_exclude)

        public val data_saver_ignore_gif: StringResource = StringResource(app.komikku.R.string.data_saver_ignore_gif)

        public val data_saver_ignore_jpeg: StringResource = StringResource(app.komikku.R.string.data_saver_ignore_jpeg)

        public val data_saver_image_format: StringResource = StringResource(app.komikku.R.string.data_saver_image_format)

        /**
         * The _summary_off and _summary_on entries are two ids, not one string with a switch. A
         * toggle that shows state-dependent text must pick one of the pair from its own state at
         * each lookup. If it keeps an already resolved string, the text stops following that
         * state.
         */
        public val data_saver_image_format_summary_off: StringResource = StringResource(app.komikku.R.string.data_saver_image_format_summary_off)

        public val data_saver_image_format_summary_on: StringResource = StringResource(app.komikku.R.string.data_saver_image_format_summary_on)

        public val data_saver_image_quality: StringResource = StringResource(app.komikku.R.string.data_saver_image_quality)

        public val data_saver_image_quality_summary: StringResource = StringResource(app.komikku.R.string.data_saver_image_quality_summary)

        public val data_saver_server_summary: StringResource = StringResource(app.komikku.R.string.data_saver_server_summary)

        public val data_saver_stop_exclude: StringResource = StringResource(app.komikku.R.string.data_saver_stop_exclude)

        /**
         * data_saver_summary sorts after data_saver_stop_exclude because "su" follows "st". A
         * setting that uses data_saver as its title and this id as its summary must name both
         * fields.
         */
        public val data_saver_summary: StringResource = StringResource(app.komikku.R.string.data_saver_summary)

        public val date_posted: StringResource = StringResource(app.komikku.R.string.date_posted)

        /**
         * Three dedupe_ entries: dedupe_highest_chapter, dedupe_most_chapters and dedupe_priority.
         * Their order comes from sorting only, so a picker listing them sets its own order.
         */
        public val dedupe_highest_chapter: StringResource = StringResource(app.komikku.R.string.dedupe_highest_chapter)

        public val dedupe_most_chapters: StringResource = StringResource(app.komikku.R.string.dedupe_most_chapters)

        public val dedupe_priority: StringResource = StringResource(app.komikku.R.string.dedupe_priority)

        /**
         * Each delete_ action with a confirmation has its own _confirmation id (delete_tag,
         * delete_time_range). A dialog title and its message are therefore two separate lookups.
         */
        public val delete_cbz_archive_password: StringResource = StringResource(app.komikku.R.string.delete_cbz_archive_password)

        public val delete_tag: StringResource = StringResource(app.komikku.R.string.delete_tag)

        public val delete_tag_confirmation: StringResource = StringResource(app.komikku.R.string.delete_tag_confirmation)

        public val delete_time_range: StringResource = StringResource(app.komikku.R.string.delete_time_range)

        public val delete_time_range_confirmation: StringResource = StringResource(app.komikku.R.string.delete_time_range_confirmation)

        public val description_hint: StringResource = StringResource(app.komikku.R.string.description_hint)

        public val developer_tools: StringResource = StringResource(app.komikku.R.string.developer_tools)

        public val disable_favorites_uploading: StringResource = StringResource(app.komikku.R.string.disable_favorites_uploading)

        public val disable_favorites_uploading_summary: StringResource = StringResource(app.komikku.R.string.disable_favorites_uploading_summary)

        /**
         * double_pages, invert_double_pages and shift_double_pages are three unrelated ids that
         * the sort places far apart. A search for "double_pages" finds all three, along with
         * center_margin_double_page, which is a different word.
         */
        public val double_pages: StringResource = StringResource(app.komikku.R.string.double_pages)

        /**
         * doujinshi here and relation_doujinshi further down are two distinct ids. Changing one
         * text does not affect the other.
         */
        public val doujinshi: StringResource = StringResource(app.komikku.R.string.doujinshi)

        public val download_threads: StringResource = StringResource(app.komikku.R.string.download_threads)

        public val download_threads_summary: StringResource = StringResource(app.komikku.R.string.download_threads_summary)

        /**
         * Thirty-seven entries start with eh_, from eh_auto_webtoon_snack to
         * eh_settings_uploading_to_server_message. eh_auto_webtoon_snack sorts before
         * eh_autoscroll because "_" comes before "s" in character order.
         * ehentai_prefs_account_settings starts with ehe and therefore sorts after the whole eh_
         * block.
         */
        public val eh_auto_webtoon_snack: StringResource = StringResource(app.komikku.R.string.eh_auto_webtoon_snack)

        public val eh_autoscroll: StringResource = StringResource(app.komikku.R.string.eh_autoscroll)

        public val eh_autoscroll_freq_invalid: StringResource = StringResource(app.komikku.R.string.eh_autoscroll_freq_invalid)

        /**
         * Help entries come in pairs, a _help id and a _help_message id, here and for
         * eh_boost_page and eh_retry_all. A dialog that shows a title and a body resolves both
         * handles.
         */
        public val eh_autoscroll_help: StringResource = StringResource(app.komikku.R.string.eh_autoscroll_help)

        public val eh_autoscroll_help_message: StringResource = StringResource(app.komikku.R.string.eh_autoscroll_help_message)

        /**
         * The six eh_batch_add entries sort together. batch_add_ entries without the eh_ prefix
         * and md_batch_add_description are elsewhere and are separate ids.
         */
        public val eh_batch_add: StringResource = StringResource(app.komikku.R.string.eh_batch_add)

        public val eh_batch_add_adding_galleries: StringResource = StringResource(app.komikku.R.string.eh_batch_add_adding_galleries)

        public val eh_batch_add_button: StringResource = StringResource(app.komikku.R.string.eh_batch_add_button)

        public val eh_batch_add_description: StringResource = StringResource(app.komikku.R.string.eh_batch_add_description)

        public val eh_batch_add_finish: StringResource = StringResource(app.komikku.R.string.eh_batch_add_finish)

        public val eh_batch_add_title: StringResource = StringResource(app.komikku.R.string.eh_batch_add_title)

        /**
         * The nine eh_boost_ entries include per-page states (downloaded, downloading, errored,
         * invalid). Each state is its own id, so code that shows text for a state must map every
         * state to a field itself.
         */
        public val eh_boost_boosted: StringResource = StringResource(app.komikku.R.string.eh_boost_boosted)

        public val eh_boost_invalid_loader: StringResource = StringResource(app.komikku.R.string.eh_boost_invalid_loader)

        public val eh_boost_page: StringResource = StringResource(app.komikku.R.string.eh_boost_page)

        public val eh_boost_page_downloaded: StringResource = StringResource(app.komikku.R.string.eh_boost_page_downloaded)

        public val eh_boost_page_downloading: StringResource = StringResource(app.komikku.R.string.eh_boost_page_downloading)

        public val eh_boost_page_errored: StringResource = StringResource(app.komikku.R.string.eh_boost_page_errored)

        public val eh_boost_page_help: StringResource = StringResource(app.komikku.R.string.eh_boost_page_help)

        public val eh_boost_page_help_message: StringResource = StringResource(app.komikku.R.string.eh_boost_page_help_message)

        public val eh_boost_page_invalid: StringResource = StringResource(app.komikku.R.string.eh_boost_page_invalid)

        /**
         * The digits in eh_image_quality_ names give no numeric value, and sorting is by
         * character, so 1280, 1600 and 2400 come before 780 and 980. Code that orders quality
         * choices by size, or needs the pixel number itself, has to write that order and those
         * numbers out.
         */
        public val eh_image_quality: StringResource = StringResource(app.komikku.R.string.eh_image_quality)

        public val eh_image_quality_1280: StringResource = StringResource(app.komikku.R.string.eh_image_quality_1280)

        public val eh_image_quality_1600: StringResource = StringResource(app.komikku.R.string.eh_image_quality_1600)

        public val eh_image_quality_2400: StringResource = StringResource(app.komikku.R.string.eh_image_quality_2400)

        public val eh_image_quality_780: StringResource = StringResource(app.komikku.R.string.eh_image_quality_780)

        public val eh_image_quality_980: StringResource = StringResource(app.komikku.R.string.eh_image_quality_980)

        /**
         * eh_image_quality_auto sorts after all the numbered entries because letters come after
         * digits in character order. It is followed by eh_image_quality_summary.
         */
        public val eh_image_quality_auto: StringResource = StringResource(app.komikku.R.string.eh_image_quality_auto)

        public val eh_image_quality_summary: StringResource = StringResource(app.komikku.R.string.eh_image_quality_summary)

        /**
         * The three eh_retry_all entries are plain strings. The counted retry text is the separate
         * plural eh_retry_toast in the plurals object.
         */
        public val eh_retry_all: StringResource = StringResource(app.komikku.R.string.eh_retry_all)

        public val eh_retry_all_help: StringResource = StringResource(app.komikku.R.string.eh_retry_all_help)

        public val eh_retry_all_help_message: StringResource = StringResource(app.komikku.R.string.eh_retry_all_help_message)

        /**
         * The six eh_settings_ entries pair a short id with a _message id in two places
         * (configuration_failed, uploading_to_server). A caller showing a title and its detail
         * needs both fields.
         */
        public val eh_settings_configuration_failed: StringResource = StringResource(app.komikku.R.string.eh_settings_configuration_failed)

        public val eh_settings_configuration_failed_message: StringResource = StringResource(app.komikku.R.string.eh_settings_configuration_failed_message)

        public val eh_settings_out_of_slots_error: StringResource = StringResource(app.komikku.R.string.eh_settings_out_of_slots_error)

        public val eh_settings_successfully_uploaded: StringResource = StringResource(app.komikku.R.string.eh_settings_successfully_uploaded)

        public val eh_settings_uploading_to_server: StringResource = StringResource(app.komikku.R.string.eh_settings_uploading_to_server)

        public val eh_settings_uploading_to_server_message: StringResource = StringResource(app.komikku.R.string.eh_settings_uploading_to_server_message)

        public val ehentai_prefs_account_settings: StringResource = StringResource(app.komikku.R.string.ehentai_prefs_account_settings)

        public val enable_exhentai: StringResource = StringResource(app.komikku.R.string.enable_exhentai)

        public val enable_source_blacklist: StringResource = StringResource(app.komikku.R.string.enable_source_blacklist)

        public val enable_source_blacklist_summary: StringResource = StringResource(app.komikku.R.string.enable_source_blacklist_summary)

        /**
         * encrypt_database has _message and _subtitle companions, and encryption_type follows it.
         * The three choices aes_128, aes_256 and standard_zip_encryption are elsewhere in the
         * list.
         */
        public val encrypt_database: StringResource = StringResource(app.komikku.R.string.encrypt_database)

        public val encrypt_database_message: StringResource = StringResource(app.komikku.R.string.encrypt_database_message)

        public val encrypt_database_subtitle: StringResource = StringResource(app.komikku.R.string.encrypt_database_subtitle)

        public val encryption_type: StringResource = StringResource(app.komikku.R.string.encryption_type)

        public val english_title: StringResource = StringResource(app.komikku.R.string.english_title)

        /**
         * The entry_ names (merged, not_tracked, type_*) start with entry_ and sort together.
         * not_tracked and merge-related entries without that prefix are separate ids.
         */
        public val entry_merged: StringResource = StringResource(app.komikku.R.string.entry_merged)

        public val entry_not_tracked: StringResource = StringResource(app.komikku.R.string.entry_not_tracked)

        /**
         * Five entry_type_ entries follow (comic, manga, manhua, manhwa, webtoon). Mapping a type
         * value to one of them is left to the caller, because this object has no lookup by key.
         */
        public val entry_type_comic: StringResource = StringResource(app.komikku.R.string.entry_type_comic)

        public val entry_type_manga: StringResource = StringResource(app.komikku.R.string.entry_type_manga)

        public val entry_type_manhua: StringResource = StringResource(app.komikku.R.string.entry_type_manhua)

        public val entry_type_manhwa: StringResource = StringResource(app.komikku.R.string.entry_type_manhwa)

        public val entry_type_webtoon: StringResource = StringResource(app.komikku.R.string.entry_type_webtoon)

        /**
         * error_with_reason is an ordinary StringResource. If its text needs an argument, the
         * caller supplies it at resolution time; nothing here checks that an argument is given.
         */
        public val error_tag_exists: StringResource = StringResource(app.komikku.R.string.error_tag_exists)

        public val error_with_reason: StringResource = StringResource(app.komikku.R.string.error_with_reason)

        public val ext_redundant: StringResource = StringResource(app.komikku.R.string.ext_redundant)

        public val failed_merge: StringResource = StringResource(app.komikku.R.string.failed_merge)

        /**
         * Thirty-nine entries run from favorites_sync to favorites_syncing. favorites_syncing
         * sorts last because "_" comes before "i". sync_favorites and show_favorite_sync_notes
         * start differently and appear much further down.
         */
        public val favorites_sync: StringResource = StringResource(app.komikku.R.string.favorites_sync)

        public val favorites_sync_add_to_local: StringResource = StringResource(app.komikku.R.string.favorites_sync_add_to_local)

        public val favorites_sync_adding_to_remote: StringResource = StringResource(app.komikku.R.string.favorites_sync_adding_to_remote)

        public val favorites_sync_bad_library_state: StringResource = StringResource(app.komikku.R.string.favorites_sync_bad_library_state)

        public val favorites_sync_calculating_local_changes: StringResource = StringResource(app.komikku.R.string.favorites_sync_calculating_local_changes)

        public val favorites_sync_calculating_remote_changes: StringResource = StringResource(app.komikku.R.string.favorites_sync_calculating_remote_changes)

        public val favorites_sync_cleaning_up: StringResource = StringResource(app.komikku.R.string.favorites_sync_cleaning_up)

        public val favorites_sync_complete: StringResource = StringResource(app.komikku.R.string.favorites_sync_complete)

        public val favorites_sync_conformation_message: StringResource = StringResource(app.komikku.R.string.favorites_sync_conformation_message)

        public val favorites_sync_could_not_fetch: StringResource = StringResource(app.komikku.R.string.favorites_sync_could_not_fetch)

        /**
         * Status and error texts in this block often come as a short id plus a _message or _error
         * companion, for example done_errors with done_errors_message. Each half is resolved
         * separately.
         */
        public val favorites_sync_done_errors: StringResource = StringResource(app.komikku.R.string.favorites_sync_done_errors)

        public val favorites_sync_done_errors_message: StringResource = StringResource(app.komikku.R.string.favorites_sync_done_errors_message)

        public val favorites_sync_downloading: StringResource = StringResource(app.komikku.R.string.favorites_sync_downloading)

        public val favorites_sync_error: StringResource = StringResource(app.komikku.R.string.favorites_sync_error)

        public val favorites_sync_error_string: StringResource = StringResource(app.komikku.R.string.favorites_sync_error_string)

        /**
         * favorites_sync_failed_to_add_to_local has two companions, _error and _unknown_type,
         * which are separate ids. Code reporting a failure picks among three handles, not one
         * string with a parameter.
         */
        public val favorites_sync_failed_to_add_to_local: StringResource = StringResource(app.komikku.R.string.favorites_sync_failed_to_add_to_local)

        public val favorites_sync_failed_to_add_to_local_error: StringResource = StringResource(app.komikku.R.string.favorites_sync_failed_to_add_to_local_error)

        public val favorites_sync_failed_to_add_to_local_unknown_type: StringResource = StringResource(app.komikku.R.string.favorites_sync_failed_to_add_to_local_unknown_type)

        public val favorites_sync_failed_to_featch: StringResource = StringResource(app.komikku.R.string.favorites_sync_failed_to_featch)

        public val favorites_sync_gallery_in_multiple_categories: StringResource = StringResource(app.komikku.R.string.favorites_sync_gallery_in_multiple_categories)

        public val favorites_sync_gallery_multiple_categories_error: StringResource = StringResource(app.komikku.R.string.favorites_sync_gallery_multiple_categories_error)

        public val favorites_sync_ignoring_exception: StringResource = StringResource(app.komikku.R.string.favorites_sync_ignoring_exception)

        public val favorites_sync_initializing: StringResource = StringResource(app.komikku.R.string.favorites_sync_initializing)

        public val favorites_sync_network_error: StringResource = StringResource(app.komikku.R.string.favorites_sync_network_error)

        /**
         * favorites_sync_notes and favorites_sync_notes_message are a title and body pair.
         * show_favorite_sync_notes and its _summary further down are different ids.
         */
        public val favorites_sync_notes: StringResource = StringResource(app.komikku.R.string.favorites_sync_notes)

        public val favorites_sync_notes_message: StringResource = StringResource(app.komikku.R.string.favorites_sync_notes_message)

        public val favorites_sync_processing_throttle: StringResource = StringResource(app.komikku.R.string.favorites_sync_processing_throttle)

        public val favorites_sync_remote_not_exist: StringResource = StringResource(app.komikku.R.string.favorites_sync_remote_not_exist)

        public val favorites_sync_remove_from_local: StringResource = StringResource(app.komikku.R.string.favorites_sync_remove_from_local)

        public val favorites_sync_removing_galleries: StringResource = StringResource(app.komikku.R.string.favorites_sync_removing_galleries)

        /**
         * favorites_sync_reset and its _message are separate ids from force_sync_state_reset and
         * sync_state_reset. Several similarly named reset texts exist, and each one changes only
         * through its own resource.
         */
        public val favorites_sync_reset: StringResource = StringResource(app.komikku.R.string.favorites_sync_reset)

        public val favorites_sync_reset_message: StringResource = StringResource(app.komikku.R.string.favorites_sync_reset_message)

        public val favorites_sync_sync_error: StringResource = StringResource(app.komikku.R.string.favorites_sync_sync_error)

        public val favorites_sync_syncing_category_names: StringResource = StringResource(app.komikku.R.string.favorites_sync_syncing_category_names)

        public val favorites_sync_unable_to_add_to_remote: StringResource = StringResource(app.komikku.R.string.favorites_sync_unable_to_add_to_remote)

        public val favorites_sync_unable_to_delete: StringResource = StringResource(app.komikku.R.string.favorites_sync_unable_to_delete)

        public val favorites_sync_unknown_error: StringResource = StringResource(app.komikku.R.string.favorites_sync_unknown_error)

        public val favorites_sync_verifying_library: StringResource = StringResource(app.komikku.R.string.favorites_sync_verifying_library)

        public val favorites_syncing: StringResource = StringResource(app.komikku.R.string.favorites_syncing)

        /**
         * feed, feed_add, feed_delete and feed_tab_empty sort together, while pref_feed_position
         * and pref_hide_feed fall in the pref_ block. Each is an independent id.
         */
        public val feed: StringResource = StringResource(app.komikku.R.string.feed)

        public val feed_add: StringResource = StringResource(app.komikku.R.string.feed_add)

        public val feed_delete: StringResource = StringResource(app.komikku.R.string.feed_delete)

        public val feed_tab_empty: StringResource = StringResource(app.komikku.R.string.feed_tab_empty)

        public val file_extension: StringResource = StringResource(app.komikku.R.string.file_extension)

        public val filename: StringResource = StringResource(app.komikku.R.string.filename)

        public val final_chapter: StringResource = StringResource(app.komikku.R.string.final_chapter)

        public val find_in_another_source: StringResource = StringResource(app.komikku.R.string.find_in_another_source)

        public val follow_status: StringResource = StringResource(app.komikku.R.string.follow_status)

        public val force_sync_state_reset: StringResource = StringResource(app.komikku.R.string.force_sync_state_reset)

        public val force_sync_state_reset_summary: StringResource = StringResource(app.komikku.R.string.force_sync_state_reset_summary)

        /**
         * The weekday names are seven separate fields spread out by alphabetical order: friday,
         * monday, saturday, sunday, thursday, tuesday, wednesday. Code that shows days in week
         * order must list the fields in that order itself; their order here gives no help.
         */
        public val friday: StringResource = StringResource(app.komikku.R.string.friday)

        public val fromt_page_categories_summary: StringResource = StringResource(app.komikku.R.string.fromt_page_categories_summary)

        public val frong_page_categories: StringResource = StringResource(app.komikku.R.string.frong_page_categories)

        /**
         * Seven gallery_adder_ entries cover the import steps and failures. Names ending in _error
         * are plain string ids with no error type attached.
         */
        public val gallery_adder_could_not_add_gallery: StringResource = StringResource(app.komikku.R.string.gallery_adder_could_not_add_gallery)

        public val gallery_adder_could_not_identify_chapter: StringResource = StringResource(app.komikku.R.string.gallery_adder_could_not_identify_chapter)

        public val gallery_adder_importing_gallery: StringResource = StringResource(app.komikku.R.string.gallery_adder_importing_gallery)

        public val gallery_adder_source_uri_must_match: StringResource = StringResource(app.komikku.R.string.gallery_adder_source_uri_must_match)

        public val gallery_adder_uri_clean_error: StringResource = StringResource(app.komikku.R.string.gallery_adder_uri_clean_error)

        public val gallery_adder_uri_map_to_chapter_error: StringResource = StringResource(app.komikku.R.string.gallery_adder_uri_map_to_chapter_error)

        public val gallery_adder_uri_map_to_gallery_error: StringResource = StringResource(app.komikku.R.string.gallery_adder_uri_map_to_gallery_error)

        public val gallery_size: StringResource = StringResource(app.komikku.R.string.gallery_size)

        /**
         * gallery_update_checker and the five gallery_updater_ entries use two different stems, so
         * they are found under different prefixes. show_updater_statistics sits in the s range.
         */
        public val gallery_update_checker: StringResource = StringResource(app.komikku.R.string.gallery_update_checker)

        public val gallery_updater_not_ran_yet: StringResource = StringResource(app.komikku.R.string.gallery_updater_not_ran_yet)

        public val gallery_updater_statistics: StringResource = StringResource(app.komikku.R.string.gallery_updater_statistics)

        public val gallery_updater_statistics_collection: StringResource = StringResource(app.komikku.R.string.gallery_updater_statistics_collection)

        public val gallery_updater_stats_text: StringResource = StringResource(app.komikku.R.string.gallery_updater_stats_text)

        public val gallery_updater_stats_time: StringResource = StringResource(app.komikku.R.string.gallery_updater_stats_time)

        public val game_cg: StringResource = StringResource(app.komikku.R.string.game_cg)

        public val genre: StringResource = StringResource(app.komikku.R.string.genre)

        /**
         * Seven google_drive entries sort here. pref_google_drive_purge_sync_data and
         * pref_google_drive_sign_in are in the pref_ block. A screen that handles sign-in and
         * purging references fields from both places.
         */
        public val google_drive: StringResource = StringResource(app.komikku.R.string.google_drive)

        public val google_drive_login_failed: StringResource = StringResource(app.komikku.R.string.google_drive_login_failed)

        public val google_drive_login_success: StringResource = StringResource(app.komikku.R.string.google_drive_login_success)

        public val google_drive_not_signed_in: StringResource = StringResource(app.komikku.R.string.google_drive_not_signed_in)

        public val google_drive_sync_data_not_found: StringResource = StringResource(app.komikku.R.string.google_drive_sync_data_not_found)

        public val google_drive_sync_data_purge_error: StringResource = StringResource(app.komikku.R.string.google_drive_sync_data_purge_error)

        public val google_drive_sync_data_purged: StringResource = StringResource(app.komikku.R.string.google_drive_sync_data_purged)

        public val group: StringResource = StringResource(app.komikku.R.string.group)

        /**
         * Unlike the humanize_ plurals, this is a plain StringResource and takes no count at
         * lookup.
         */
        public val humanize_fallback: StringResource = StringResource(app.komikku.R.string.humanize_fallback)

        /**
         * Short names such as id, path, token, group and video cause no clash with other
         * identifiers, because they are always reached through SYMR.strings.
         */
        public val id: StringResource = StringResource(app.komikku.R.string.id)

        public val ignore_non_library_entries: StringResource = StringResource(app.komikku.R.string.ignore_non_library_entries)

        public val ignore_sync_errors: StringResource = StringResource(app.komikku.R.string.ignore_sync_errors)

        public val ignore_sync_errors_summary: StringResource = StringResource(app.komikku.R.string.ignore_sync_errors_summary)

        public val image_set: StringResource = StringResource(app.komikku.R.string.image_set)

        public val include_all_read_entries: StringResource = StringResource(app.komikku.R.string.include_all_read_entries)

        public val information_empty_tags: StringResource = StringResource(app.komikku.R.string.information_empty_tags)

        /**
         * invalid_category_name holds only an id. Whatever check decides that a name is invalid
         * lives with the caller, not with this handle.
         */
        public val invalid_category_name: StringResource = StringResource(app.komikku.R.string.invalid_category_name)

        public val invert_double_pages: StringResource = StringResource(app.komikku.R.string.invert_double_pages)

        public val is_exhentai_gallery: StringResource = StringResource(app.komikku.R.string.is_exhentai_gallery)

        public val is_visible: StringResource = StringResource(app.komikku.R.string.is_visible)

        public val japanese_title: StringResource = StringResource(app.komikku.R.string.japanese_title)

        public val kitsu_id: StringResource = StringResource(app.komikku.R.string.kitsu_id)

        public val label_triggers: StringResource = StringResource(app.komikku.R.string.label_triggers)

        /**
         * language, language_filtering, language_filtering_summary and language_translated sort
         * together. translated and the plural browse_language_and_pages are separate ids.
         */
        public val language: StringResource = StringResource(app.komikku.R.string.language)

        public val language_filtering: StringResource = StringResource(app.komikku.R.string.language_filtering)

        public val language_filtering_summary: StringResource = StringResource(app.komikku.R.string.language_filtering_summary)

        public val language_translated: StringResource = StringResource(app.komikku.R.string.language_translated)

        public val last_chapter_number: StringResource = StringResource(app.komikku.R.string.last_chapter_number)

        public val last_synchronization: StringResource = StringResource(app.komikku.R.string.last_synchronization)

        public val last_update_check: StringResource = StringResource(app.komikku.R.string.last_update_check)

        /**
         * latest_ is used as it stands. Like every field here, its name matches the R.string name
         * character for character, including the trailing underscore.
         */
        public val latest_: StringResource = StringResource(app.komikku.R.string.latest_)

        public val launching_app: StringResource = StringResource(app.komikku.R.string.launching_app)

        public val lewd: StringResource = StringResource(app.komikku.R.string.lewd)

        /**
         * The four library_group_updates entries are a base title plus three option names. Their
         * order here (all, all_but_ungrouped, global) is alphabetical and sets no order for a
         * picker.
         */
        public val library_group_updates: StringResource = StringResource(app.komikku.R.string.library_group_updates)

        public val library_group_updates_all: StringResource = StringResource(app.komikku.R.string.library_group_updates_all)

        public val library_group_updates_all_but_ungrouped: StringResource = StringResource(app.komikku.R.string.library_group_updates_all_but_ungrouped)

        public val library_group_updates_global: StringResource = StringResource(app.komikku.R.string.library_group_updates_global)

        public val loading_entry: StringResource = StringResource(app.komikku.R.string.loading_entry)

        /**
         * log_extra, log_extreme and log_minimal each have a _desc id, and log_level has a
         * _summary. The order here is alphabetical, so a level picker lists them in whatever order
         * its own code gives.
         */
        public val log_extra: StringResource = StringResource(app.komikku.R.string.log_extra)

        public val log_extra_desc: StringResource = StringResource(app.komikku.R.string.log_extra_desc)

        public val log_extreme: StringResource = StringResource(app.komikku.R.string.log_extreme)

        public val log_extreme_desc: StringResource = StringResource(app.komikku.R.string.log_extreme_desc)

        public val log_level: StringResource = StringResource(app.komikku.R.string.log_level)

        public val log_level_summary: StringResource = StringResource(app.komikku.R.string.log_level_summary)

        public val log_minimal: StringResource = StringResource(app.komikku.R.string.log_minimal)

        public val log_minimal_desc: StringResource = StringResource(app.komikku.R.string.log_minimal_desc)

        public val mal_id: StringResource = StringResource(app.komikku.R.string.mal_id)

        public val manga_updates_id: StringResource = StringResource(app.komikku.R.string.manga_updates_id)

        /**
         * Eight mangadex_ entries come as title plus _summary pairs, along with add_to_follows and
         * follows. md_batch_add_description and md_follows_unfollowed use the md_ prefix and sort
         * after them.
         */
        public val mangadex_add_to_follows: StringResource = StringResource(app.komikku.R.string.mangadex_add_to_follows)

        public val mangadex_follows: StringResource = StringResource(app.komikku.R.string.mangadex_follows)

        public val mangadex_preffered_source: StringResource = StringResource(app.komikku.R.string.mangadex_preffered_source)

        public val mangadex_preffered_source_summary: StringResource = StringResource(app.komikku.R.string.mangadex_preffered_source_summary)

        public val mangadex_push_favorites_to_mangadex: StringResource = StringResource(app.komikku.R.string.mangadex_push_favorites_to_mangadex)

        public val mangadex_push_favorites_to_mangadex_summary: StringResource = StringResource(app.komikku.R.string.mangadex_push_favorites_to_mangadex_summary)

        public val mangadex_sync_follows_to_library: StringResource = StringResource(app.komikku.R.string.mangadex_sync_follows_to_library)

        public val mangadex_sync_follows_to_library_summary: StringResource = StringResource(app.komikku.R.string.mangadex_sync_follows_to_library_summary)

        public val md_batch_add_description: StringResource = StringResource(app.komikku.R.string.md_batch_add_description)

        public val md_follows_unfollowed: StringResource = StringResource(app.komikku.R.string.md_follows_unfollowed)

        public val media_id: StringResource = StringResource(app.komikku.R.string.media_id)

        /**
         * merge, merge_settings, merge_unknown_entry and merge_with_another_source come before the
         * merged_ entries, because "_" sorts before "d". entry_merged, failed_merge and
         * put_merge_in_overflow are elsewhere.
         */
        public val merge: StringResource = StringResource(app.komikku.R.string.merge)

        public val merge_settings: StringResource = StringResource(app.komikku.R.string.merge_settings)

        public val merge_unknown_entry: StringResource = StringResource(app.komikku.R.string.merge_unknown_entry)

        public val merge_with_another_source: StringResource = StringResource(app.komikku.R.string.merge_with_another_source)

        public val merged_chapter_updates_error: StringResource = StringResource(app.komikku.R.string.merged_chapter_updates_error)

        public val merged_references_invalid: StringResource = StringResource(app.komikku.R.string.merged_references_invalid)

        public val merged_toggle_download_chapters_error: StringResource = StringResource(app.komikku.R.string.merged_toggle_download_chapters_error)

        public val misc: StringResource = StringResource(app.komikku.R.string.misc)

        public val monday: StringResource = StringResource(app.komikku.R.string.monday)

        public val more_info: StringResource = StringResource(app.komikku.R.string.more_info)

        public val more_previews: StringResource = StringResource(app.komikku.R.string.more_previews)

        public val no_rating: StringResource = StringResource(app.komikku.R.string.no_rating)

        public val no_source_categories: StringResource = StringResource(app.komikku.R.string.no_source_categories)

        public val no_valid_entry: StringResource = StringResource(app.komikku.R.string.no_valid_entry)

        public val non_h: StringResource = StringResource(app.komikku.R.string.non_h)

        public val not_tracked: StringResource = StringResource(app.komikku.R.string.not_tracked)

        public val open_debug_menu: StringResource = StringResource(app.komikku.R.string.open_debug_menu)

        public val open_debug_menu_summary: StringResource = StringResource(app.komikku.R.string.open_debug_menu_summary)

        /**
         * page_count, page_downloading, page_layout, page_preview_page_go_to and page_previews are
         * plain strings. The counted page text is the plural num_pages.
         */
        public val page_count: StringResource = StringResource(app.komikku.R.string.page_count)

        public val page_downloading: StringResource = StringResource(app.komikku.R.string.page_downloading)

        public val page_layout: StringResource = StringResource(app.komikku.R.string.page_layout)

        public val page_preview_page_go_to: StringResource = StringResource(app.komikku.R.string.page_preview_page_go_to)

        public val page_previews: StringResource = StringResource(app.komikku.R.string.page_previews)

        public val parent: StringResource = StringResource(app.komikku.R.string.parent)

        public val password_protect_downloads: StringResource = StringResource(app.komikku.R.string.password_protect_downloads)

        public val password_protect_downloads_summary: StringResource = StringResource(app.komikku.R.string.password_protect_downloads_summary)

        public val path: StringResource = StringResource(app.komikku.R.string.path)

        public val please_login: StringResource = StringResource(app.komikku.R.string.please_login)

        /**
         * Sixty-one entries start with pref_, from pref_archive_reader_mode to
         * pref_tracker_resolve_using_source_metadata_summary. preserve_reading_position follows
         * them because "pref_" sorts before "pres".
         */
        public val pref_archive_reader_mode: StringResource = StringResource(app.komikku.R.string.pref_archive_reader_mode)

        public val pref_archive_reader_mode_summary: StringResource = StringResource(app.komikku.R.string.pref_archive_reader_mode_summary)

        public val pref_category_all_sources: StringResource = StringResource(app.komikku.R.string.pref_category_all_sources)

        /**
         * Five pref_category_ entries (all_sources, eh, fork, mangadex, navbar) are headings in
         * alphabetical order. A screen places them in its own order.
         */
        public val pref_category_eh: StringResource = StringResource(app.komikku.R.string.pref_category_eh)

        public val pref_category_fork: StringResource = StringResource(app.komikku.R.string.pref_category_fork)

        public val pref_category_mangadex: StringResource = StringResource(app.komikku.R.string.pref_category_mangadex)

        public val pref_category_navbar: StringResource = StringResource(app.komikku.R.string.pref_category_navbar)

        public val pref_center_margin: StringResource = StringResource(app.komikku.R.string.pref_center_margin)

        public val pref_center_margin_summary: StringResource = StringResource(app.komikku.R.string.pref_center_margin_summary)

        public val pref_choose_what_to_sync: StringResource = StringResource(app.komikku.R.string.pref_choose_what_to_sync)

        public val pref_clear_page_preview_cache: StringResource = StringResource(app.komikku.R.string.pref_clear_page_preview_cache)

        /**
         * The three pref_crop_borders_ entries (continuous_vertical, pager, webtoon) are separate
         * ids. Code choosing one by reader mode must map each mode to its field.
         */
        public val pref_crop_borders_continuous_vertical: StringResource = StringResource(app.komikku.R.string.pref_crop_borders_continuous_vertical)

        public val pref_crop_borders_pager: StringResource = StringResource(app.komikku.R.string.pref_crop_borders_pager)

        public val pref_crop_borders_webtoon: StringResource = StringResource(app.komikku.R.string.pref_crop_borders_webtoon)

        public val pref_ehentai_summary: StringResource = StringResource(app.komikku.R.string.pref_ehentai_summary)

        public val pref_enhanced_e_hentai_view: StringResource = StringResource(app.komikku.R.string.pref_enhanced_e_hentai_view)

        public val pref_enhanced_e_hentai_view_summary: StringResource = StringResource(app.komikku.R.string.pref_enhanced_e_hentai_view_summary)

        public val pref_feed_position: StringResource = StringResource(app.komikku.R.string.pref_feed_position)

        public val pref_feed_position_summery: StringResource = StringResource(app.komikku.R.string.pref_feed_position_summery)

        /**
         * Seekbar settings are spread across pref_force_horz_seekbar,
         * pref_left_handed_vertical_seekbar and pref_show_vert_seekbar_landscape, each with its
         * own _summary. The sort keeps only each pair together.
         */
        public val pref_force_horz_seekbar: StringResource = StringResource(app.komikku.R.string.pref_force_horz_seekbar)

        public val pref_force_horz_seekbar_summary: StringResource = StringResource(app.komikku.R.string.pref_force_horz_seekbar_summary)

        public val pref_google_drive_purge_sync_data: StringResource = StringResource(app.komikku.R.string.pref_google_drive_purge_sync_data)

        public val pref_google_drive_sign_in: StringResource = StringResource(app.komikku.R.string.pref_google_drive_sign_in)

        public val pref_hide_feed: StringResource = StringResource(app.komikku.R.string.pref_hide_feed)

        public val pref_hide_history_button: StringResource = StringResource(app.komikku.R.string.pref_hide_history_button)

        public val pref_hide_updates_button: StringResource = StringResource(app.komikku.R.string.pref_hide_updates_button)

        public val pref_include_chapter_url_hash: StringResource = StringResource(app.komikku.R.string.pref_include_chapter_url_hash)

        public val pref_include_chapter_url_hash_desc: StringResource = StringResource(app.komikku.R.string.pref_include_chapter_url_hash_desc)

        public val pref_left_handed_vertical_seekbar: StringResource = StringResource(app.komikku.R.string.pref_left_handed_vertical_seekbar)

        public val pref_left_handed_vertical_seekbar_summary: StringResource = StringResource(app.komikku.R.string.pref_left_handed_vertical_seekbar_summary)

        public val pref_local_source_hidden_folders: StringResource = StringResource(app.komikku.R.string.pref_local_source_hidden_folders)

        public val pref_local_source_hidden_folders_summery: StringResource = StringResource(app.komikku.R.string.pref_local_source_hidden_folders_summery)

        public val pref_mangadex_summary: StringResource = StringResource(app.komikku.R.string.pref_mangadex_summary)

        public val pref_previews_row_count: StringResource = StringResource(app.komikku.R.string.pref_previews_row_count)

        /**
         * The purge confirmation has separate _message and _title ids. The sort places the message
         * first because "m" comes before "t", which says nothing about display order.
         */
        public val pref_purge_confirmation_message: StringResource = StringResource(app.komikku.R.string.pref_purge_confirmation_message)

        public val pref_purge_confirmation_title: StringResource = StringResource(app.komikku.R.string.pref_purge_confirmation_title)

        public val pref_show_bottom_bar_labels: StringResource = StringResource(app.komikku.R.string.pref_show_bottom_bar_labels)

        public val pref_show_vert_seekbar_landscape: StringResource = StringResource(app.komikku.R.string.pref_show_vert_seekbar_landscape)

        public val pref_show_vert_seekbar_landscape_summary: StringResource = StringResource(app.komikku.R.string.pref_show_vert_seekbar_landscape_summary)

        public val pref_smooth_scroll: StringResource = StringResource(app.komikku.R.string.pref_smooth_scroll)

        public val pref_sorting_settings: StringResource = StringResource(app.komikku.R.string.pref_sorting_settings)

        public val pref_source_navigation: StringResource = StringResource(app.komikku.R.string.pref_source_navigation)

        public val pref_source_navigation_summery: StringResource = StringResource(app.komikku.R.string.pref_source_navigation_summery)

        public val pref_source_source_filtering: StringResource = StringResource(app.komikku.R.string.pref_source_source_filtering)

        public val pref_source_source_filtering_summery: StringResource = StringResource(app.komikku.R.string.pref_source_source_filtering_summery)

        /**
         * Thirteen pref_sync_ entries follow, some with a companion ending in _summ. Like _summary
         * pairs, the link between a title and its companion exists only in the names.
         */
        public val pref_sync_api_key: StringResource = StringResource(app.komikku.R.string.pref_sync_api_key)

        public val pref_sync_api_key_summ: StringResource = StringResource(app.komikku.R.string.pref_sync_api_key_summ)

        public val pref_sync_automatic_category: StringResource = StringResource(app.komikku.R.string.pref_sync_automatic_category)

        public val pref_sync_host: StringResource = StringResource(app.komikku.R.string.pref_sync_host)

        public val pref_sync_host_summ: StringResource = StringResource(app.komikku.R.string.pref_sync_host_summ)

        public val pref_sync_interval: StringResource = StringResource(app.komikku.R.string.pref_sync_interval)

        /**
         * pref_sync_now sorts before pref_sync_now_group_title and pref_sync_now_subtitle because
         * a shorter name that is a prefix of a longer one sorts first.
         */
        public val pref_sync_now: StringResource = StringResource(app.komikku.R.string.pref_sync_now)

        public val pref_sync_now_group_title: StringResource = StringResource(app.komikku.R.string.pref_sync_now_group_title)

        public val pref_sync_now_subtitle: StringResource = StringResource(app.komikku.R.string.pref_sync_now_subtitle)

        public val pref_sync_options: StringResource = StringResource(app.komikku.R.string.pref_sync_options)

        public val pref_sync_options_summ: StringResource = StringResource(app.komikku.R.string.pref_sync_options_summ)

        public val pref_sync_service: StringResource = StringResource(app.komikku.R.string.pref_sync_service)

        public val pref_sync_service_category: StringResource = StringResource(app.komikku.R.string.pref_sync_service_category)

        public val pref_tag_sorting: StringResource = StringResource(app.komikku.R.string.pref_tag_sorting)

        public val pref_tracker_resolve_using_source_metadata: StringResource = StringResource(app.komikku.R.string.pref_tracker_resolve_using_source_metadata)

        public val pref_tracker_resolve_using_source_metadata_summary: StringResource = StringResource(app.komikku.R.string.pref_tracker_resolve_using_source_metadata_summary)

        public val preserve_reading_position: StringResource = StringResource(app.komikku.R.string.preserve_reading_position)

        public val put_merge_in_overflow: StringResource = StringResource(app.komikku.R.string.put_merge_in_overflow)

        public val put_merge_in_overflow_summary: StringResource = StringResource(app.komikku.R.string.put_merge_in_overflow_summary)

        public val put_recommends_in_overflow: StringResource = StringResource(app.komikku.R.string.put_recommends_in_overflow)

        public val put_recommends_in_overflow_summary: StringResource = StringResource(app.komikku.R.string.put_recommends_in_overflow_summary)

        /**
         * random is an ordinary string id. The name has no link to any randomness in code.
         */
        public val random: StringResource = StringResource(app.komikku.R.string.random)

        /**
         * rating0 through rating10 are eleven separate ids sorted as text, so rating10 sits
         * between rating1 and rating2. This object offers no lookup by number. Code that turns a
         * rating into text must route each value to a named field, for example a value of 7 to
         * rating7, and that mapping has to cover 0 to 10 itself.
         */
        public val rating0: StringResource = StringResource(app.komikku.R.string.rating0)

        public val rating1: StringResource = StringResource(app.komikku.R.string.rating1)

        public val rating10: StringResource = StringResource(app.komikku.R.string.rating10)

        public val rating2: StringResource = StringResource(app.komikku.R.string.rating2)

        public val rating3: StringResource = StringResource(app.komikku.R.string.rating3)

        public val rating4: StringResource = StringResource(app.komikku.R.string.rating4)

        public val rating5: StringResource = StringResource(app.komikku.R.string.rating5)

        public val rating6: StringResource = StringResource(app.komikku.R.string.rating6)

        public val rating7: StringResource = StringResource(app.komikku.R.string.rating7)

        public val rating8: StringResource = StringResource(app.komikku.R.string.rating8)

        public val rating9: StringResource = StringResource(app.komikku.R.string.rating9)

        public val reader_bottom_buttons: StringResource = StringResource(app.komikku.R.string.reader_bottom_buttons)

        public val reader_bottom_buttons_summary: StringResource = StringResource(app.komikku.R.string.reader_bottom_buttons_summary)

        /**
         * reader_cache_size and its _summary are plain strings. Any size value shown in the
         * summary comes from format arguments supplied at resolution.
         */
        public val reader_cache_size: StringResource = StringResource(app.komikku.R.string.reader_cache_size)

        public val reader_cache_size_summary: StringResource = StringResource(app.komikku.R.string.reader_cache_size_summary)

        /**
         * The eight numbered reader_preload_amount entries sort as text: 10, 12, 14, 16 and 20
         * come before 4, 6 and 8. The digits are only part of each name, so code offering these
         * choices needs its own list of values and order.
         */
        public val reader_preload_amount: StringResource = StringResource(app.komikku.R.string.reader_preload_amount)

        public val reader_preload_amount_10_pages: StringResource = StringResource(app.komikku.R.string.reader_preload_amount_10_pages)

        public val reader_preload_amount_12_pages: StringResource = StringResource(app.komikku.R.string.reader_preload_amount_12_pages)

        public val reader_preload_amount_14_pages: StringResource = StringResource(app.komikku.R.string.reader_preload_amount_14_pages)

        public val reader_preload_amount_16_pages: StringResource = StringResource(app.komikku.R.string.reader_preload_amount_16_pages)

        public val reader_preload_amount_20_pages: StringResource = StringResource(app.komikku.R.string.reader_preload_amount_20_pages)

        public val reader_preload_amount_4_pages: StringResource = StringResource(app.komikku.R.string.reader_preload_amount_4_pages)

        public val reader_preload_amount_6_pages: StringResource = StringResource(app.komikku.R.string.reader_preload_amount_6_pages)

        public val reader_preload_amount_8_pages: StringResource = StringResource(app.komikku.R.string.reader_preload_amount_8_pages)

        public val reader_preload_amount_summary: StringResource = StringResource(app.komikku.R.string.reader_preload_amount_summary)

        /**
         * Eight rec_ entries sort together. recheck_login_status comes right after them because
         * "_" sorts before "h". az_recommends, community_recommendations and
         * put_recommends_in_overflow are elsewhere.
         */
        public val rec_collecting: StringResource = StringResource(app.komikku.R.string.rec_collecting)

        public val rec_common_recommendations: StringResource = StringResource(app.komikku.R.string.rec_common_recommendations)

        public val rec_error_string: StringResource = StringResource(app.komikku.R.string.rec_error_string)

        public val rec_error_title: StringResource = StringResource(app.komikku.R.string.rec_error_title)

        public val rec_initializing: StringResource = StringResource(app.komikku.R.string.rec_initializing)

        public val rec_no_results: StringResource = StringResource(app.komikku.R.string.rec_no_results)

        public val rec_processing_state: StringResource = StringResource(app.komikku.R.string.rec_processing_state)

        public val rec_search_short: StringResource = StringResource(app.komikku.R.string.rec_search_short)

        public val recheck_login_status: StringResource = StringResource(app.komikku.R.string.recheck_login_status)

        public val redundant_extension_message: StringResource = StringResource(app.komikku.R.string.redundant_extension_message)

        /**
         * Seventeen relation_ entries follow, one per relation kind. A caller mapping a relation
         * value to text must name the field itself, and relation_similar and similar are different
         * ids.
         */
        public val relation_adapted_from: StringResource = StringResource(app.komikku.R.string.relation_adapted_from)

        public val relation_alternate_story: StringResource = StringResource(app.komikku.R.string.relation_alternate_story)

        public val relation_alternate_version: StringResource = StringResource(app.komikku.R.string.relation_alternate_version)

        public val relation_based_on: StringResource = StringResource(app.komikku.R.string.relation_based_on)

        public val relation_colored: StringResource = StringResource(app.komikku.R.string.relation_colored)

        public val relation_doujinshi: StringResource = StringResource(app.komikku.R.string.relation_doujinshi)

        public val relation_main_story: StringResource = StringResource(app.komikku.R.string.relation_main_story)

        public val relation_monochrome: StringResource = StringResource(app.komikku.R.string.relation_monochrome)

        public val relation_prequel: StringResource = StringResource(app.komikku.R.string.relation_prequel)

        public val relation_preserialization: StringResource = StringResource(app.komikku.R.string.relation_preserialization)

        public val relation_same_franchise: StringResource = StringResource(app.komikku.R.string.relation_same_franchise)

        public val relation_sequel: StringResource = StringResource(app.komikku.R.string.relation_sequel)

        public val relation_serialization: StringResource = StringResource(app.komikku.R.string.relation_serialization)

        public val relation_shared_universe: StringResource = StringResource(app.komikku.R.string.relation_shared_universe)

        public val relation_side_story: StringResource = StringResource(app.komikku.R.string.relation_side_story)

        public val relation_similar: StringResource = StringResource(app.komikku.R.string.relation_similar)

        public val relation_spin_off: StringResource = StringResource(app.komikku.R.string.relation_spin_off)

        /**
         * requires_login and please_login are two separate ids. Changing the wording of one leaves
         * the other as it was.
         */
        public val requires_login: StringResource = StringResource(app.komikku.R.string.requires_login)

        public val reset_info: StringResource = StringResource(app.komikku.R.string.reset_info)

        public val saturday: StringResource = StringResource(app.komikku.R.string.saturday)

        /**
         * save_search has five companions (delete, delete_message, hint, invalid, invalid_name).
         * saved_searches sorts after all of them because "_" comes before "d".
         */
        public val save_search: StringResource = StringResource(app.komikku.R.string.save_search)

        public val save_search_delete: StringResource = StringResource(app.komikku.R.string.save_search_delete)

        public val save_search_delete_message: StringResource = StringResource(app.komikku.R.string.save_search_delete_message)

        public val save_search_hint: StringResource = StringResource(app.komikku.R.string.save_search_hint)

        public val save_search_invalid: StringResource = StringResource(app.komikku.R.string.save_search_invalid)

        public val save_search_invalid_name: StringResource = StringResource(app.komikku.R.string.save_search_invalid_name)

        public val saved_searches: StringResource = StringResource(app.komikku.R.string.saved_searches)

        public val scan_qr_code: StringResource = StringResource(app.komikku.R.string.scan_qr_code)

        public val searching_source: StringResource = StringResource(app.komikku.R.string.searching_source)

        public val select_sources: StringResource = StringResource(app.komikku.R.string.select_sources)

        public val select_tracker: StringResource = StringResource(app.komikku.R.string.select_tracker)

        public val set_cbz_zip_password: StringResource = StringResource(app.komikku.R.string.set_cbz_zip_password)

        /**
         * settings_profile_note and its _message are a title and body pair resolved as two
         * lookups.
         */
        public val settings_profile_note: StringResource = StringResource(app.komikku.R.string.settings_profile_note)

        public val settings_profile_note_message: StringResource = StringResource(app.komikku.R.string.settings_profile_note_message)

        public val share_pages_info: StringResource = StringResource(app.komikku.R.string.share_pages_info)

        public val shift_double_pages: StringResource = StringResource(app.komikku.R.string.shift_double_pages)

        public val short_title: StringResource = StringResource(app.komikku.R.string.short_title)

        public val show_favorite_sync_notes: StringResource = StringResource(app.komikku.R.string.show_favorite_sync_notes)

        public val show_favorite_sync_notes_summary: StringResource = StringResource(app.komikku.R.string.show_favorite_sync_notes_summary)

        public val show_gallery: StringResource = StringResource(app.komikku.R.string.show_gallery)

        /**
         * show_japanese_titles has _option_1 and _option_2. The digits only tell the two ids apart
         * and carry no value for the code that uses them.
         */
        public val show_japanese_titles: StringResource = StringResource(app.komikku.R.string.show_japanese_titles)

        public val show_japanese_titles_option_1: StringResource = StringResource(app.komikku.R.string.show_japanese_titles_option_1)

        public val show_japanese_titles_option_2: StringResource = StringResource(app.komikku.R.string.show_japanese_titles_option_2)

        public val show_updater_statistics: StringResource = StringResource(app.komikku.R.string.show_updater_statistics)

        /**
         * similar and similar_titles are distinct ids, and relation_similar is a third. Each text
         * changes only through its own resource.
         */
        public val similar: StringResource = StringResource(app.komikku.R.string.similar)

        public val similar_titles: StringResource = StringResource(app.komikku.R.string.similar_titles)

        public val single_page: StringResource = StringResource(app.komikku.R.string.single_page)

        public val skip_page_restyling: StringResource = StringResource(app.komikku.R.string.skip_page_restyling)

        public val skip_queue_on_retry: StringResource = StringResource(app.komikku.R.string.skip_queue_on_retry)

        public val skip_queue_on_retry_summary: StringResource = StringResource(app.komikku.R.string.skip_queue_on_retry_summary)

        public val standard_zip_encryption: StringResource = StringResource(app.komikku.R.string.standard_zip_encryption)

        public val sunday: StringResource = StringResource(app.komikku.R.string.sunday)

        /**
         * Eight sync_ entries, four of them starting sync_on_ for different triggers.
         * force_sync_state_reset and favorites_sync_ entries sit elsewhere.
         */
        public val sync_favorites: StringResource = StringResource(app.komikku.R.string.sync_favorites)

        public val sync_in_progress: StringResource = StringResource(app.komikku.R.string.sync_in_progress)

        public val sync_library: StringResource = StringResource(app.komikku.R.string.sync_library)

        public val sync_on_app_resume: StringResource = StringResource(app.komikku.R.string.sync_on_app_resume)

        public val sync_on_app_start: StringResource = StringResource(app.komikku.R.string.sync_on_app_start)

        public val sync_on_chapter_open: StringResource = StringResource(app.komikku.R.string.sync_on_chapter_open)

        public val sync_on_chapter_read: StringResource = StringResource(app.komikku.R.string.sync_on_chapter_read)

        public val sync_state_reset: StringResource = StringResource(app.komikku.R.string.sync_state_reset)

        /**
         * syncyomi sorts right after the sync_ block because "_" comes before "y".
         */
        public val syncyomi: StringResource = StringResource(app.komikku.R.string.syncyomi)

        /**
         * The tag_filtering_ and tag_watching_ entries each have _error and _summary companions.
         * Names are used as they stand, and the field name must match the resource name exactly or
         * the line does not compile.
         */
        public val tag_filtering_threshhold_error: StringResource = StringResource(app.komikku.R.string.tag_filtering_threshhold_error)

        public val tag_filtering_threshhold_summary: StringResource = StringResource(app.komikku.R.string.tag_filtering_threshhold_summary)

        public val tag_filtering_threshold: StringResource = StringResource(app.komikku.R.string.tag_filtering_threshold)

        public val tag_sorting: StringResource = StringResource(app.komikku.R.string.tag_sorting)

        public val tag_watching_threshhold: StringResource = StringResource(app.komikku.R.string.tag_watching_threshhold)

        public val tag_watching_threshhold_error: StringResource = StringResource(app.komikku.R.string.tag_watching_threshhold_error)

        public val tag_watching_threshhold_summary: StringResource = StringResource(app.komikku.R.string.tag_watching_threshhold_summary)

        public val tap_scroll_page: StringResource = StringResource(app.komikku.R.string.tap_scroll_page)

        public val tap_scroll_page_summary: StringResource = StringResource(app.komikku.R.string.tap_scroll_page_summary)

        public val thumbnail_url: StringResource = StringResource(app.komikku.R.string.thumbnail_url)

        public val thumbnail_url_hint: StringResource = StringResource(app.komikku.R.string.thumbnail_url_hint)

        public val thursday: StringResource = StringResource(app.komikku.R.string.thursday)

        /**
         * time_between_batches_ entries sort as text: 12_hours comes before 1_hour because "2"
         * sorts before "_", and 48_hours comes before 6_hours. The hour counts are part of the
         * names only, so a picker needs its own list of durations and order. never, summary_1 and
         * summary_2 follow the numbered entries.
         */
        public val time_between_batches: StringResource = StringResource(app.komikku.R.string.time_between_batches)

        public val time_between_batches_12_hours: StringResource = StringResource(app.komikku.R.string.time_between_batches_12_hours)

        public val time_between_batches_1_hour: StringResource = StringResource(app.komikku.R.string.time_between_batches_1_hour)

        public val time_between_batches_24_hours: StringResource = StringResource(app.komikku.R.string.time_between_batches_24_hours)

        public val time_between_batches_2_hours: StringResource = StringResource(app.komikku.R.string.time_between_batches_2_hours)

        public val time_between_batches_3_hours: StringResource = StringResource(app.komikku.R.string.time_between_batches_3_hours)

        public val time_between_batches_48_hours: StringResource = StringResource(app.komikku.R.string.time_between_batches_48_hours)

        public val time_between_batches_6_hours: StringResource = StringResource(app.komikku.R.string.time_between_batches_6_hours)

        public val time_between_batches_never: StringResource = StringResource(app.komikku.R.string.time_between_batches_never)

        public val time_between_batches_summary_1: StringResource = StringResource(app.komikku.R.string.time_between_batches_summary_1)

        public val time_between_batches_summary_2: StringResource = StringResource(app.komikku.R.string.time_between_batches_summary_2)

        public val title_hint: StringResource = StringResource(app.komikku.R.string.title_hint)

        public val toggle_delegated_sources: StringResource = StringResource(app.komikku.R.string.toggle_delegated_sources)

        public val toggle_delegated_sources_summary: StringResource = StringResource(app.komikku.R.string.toggle_delegated_sources_summary)

        public val toggle_expand_search_filters: StringResource = StringResource(app.komikku.R.string.toggle_expand_search_filters)

        public val toggle_hentai_features: StringResource = StringResource(app.komikku.R.string.toggle_hentai_features)

        public val toggle_hentai_features_summary: StringResource = StringResource(app.komikku.R.string.toggle_hentai_features_summary)

        public val token: StringResource = StringResource(app.komikku.R.string.token)

        public val total_favorites: StringResource = StringResource(app.komikku.R.string.total_favorites)

        public val total_ratings: StringResource = StringResource(app.komikku.R.string.total_ratings)

        public val tracking_status: StringResource = StringResource(app.komikku.R.string.tracking_status)

        public val translated: StringResource = StringResource(app.komikku.R.string.translated)

        public val tuesday: StringResource = StringResource(app.komikku.R.string.tuesday)

        public val ungrouped: StringResource = StringResource(app.komikku.R.string.ungrouped)

        /**
         * update_1hour, update_30min and update_3hour are in character order, not duration order.
         * Like other numbered names, they give code no numeric value.
         */
        public val update_1hour: StringResource = StringResource(app.komikku.R.string.update_1hour)

        public val update_30min: StringResource = StringResource(app.komikku.R.string.update_30min)

        public val update_3hour: StringResource = StringResource(app.komikku.R.string.update_3hour)

        /**
         * uploader and uploader_capital are two separate ids. Which one appears is decided by the
         * field the caller names, not by any change of case at run time.
         */
        public val uploader: StringResource = StringResource(app.komikku.R.string.uploader)

        public val uploader_capital: StringResource = StringResource(app.komikku.R.string.uploader_capital)

        /**
         * use_hentai_at_home has _option_1, _option_2 and _summary companions. Each option is its
         * own id, so a picker resolves each handle separately.
         */
        public val use_hentai_at_home: StringResource = StringResource(app.komikku.R.string.use_hentai_at_home)

        public val use_hentai_at_home_option_1: StringResource = StringResource(app.komikku.R.string.use_hentai_at_home_option_1)

        public val use_hentai_at_home_option_2: StringResource = StringResource(app.komikku.R.string.use_hentai_at_home_option_2)

        public val use_hentai_at_home_summary: StringResource = StringResource(app.komikku.R.string.use_hentai_at_home_summary)

        /**
         * use_original_images has separate _off and _on ids. A toggle chooses one from its own
         * state on each lookup and resolves it again when the state changes.
         */
        public val use_original_images: StringResource = StringResource(app.komikku.R.string.use_original_images)

        public val use_original_images_off: StringResource = StringResource(app.komikku.R.string.use_original_images_off)

        public val use_original_images_on: StringResource = StringResource(app.komikku.R.string.use_original_images_on)

        public val video: StringResource = StringResource(app.komikku.R.string.video)

        /**
         * visible here and is_visible earlier are distinct ids. Changing one text leaves the other
         * as it was.
         */
        public val visible: StringResource = StringResource(app.komikku.R.string.visible)

        /**
         * Five watched_ entries (list_default, list_state_summary, tags, tags_exh, tags_summary)
         * sort together. The tag_watching_ entries earlier are separate ids.
         */
        public val watched_list_default: StringResource = StringResource(app.komikku.R.string.watched_list_default)

        public val watched_list_state_summary: StringResource = StringResource(app.komikku.R.string.watched_list_state_summary)

        public val watched_tags: StringResource = StringResource(app.komikku.R.string.watched_tags)

        public val watched_tags_exh: StringResource = StringResource(app.komikku.R.string.watched_tags_exh)

        public val watched_tags_summary: StringResource = StringResource(app.komikku.R.string.watched_tags_summary)

        public val wednesday: StringResource = StringResource(app.komikku.R.string.wednesday)

        public val western: StringResource = StringResource(app.komikku.R.string.western)

        /**
         * wsrv is the last entry in the sorted list. A new entry whose name sorts after it belongs
         * below this line if the sort is to be kept, though any position compiles.
         */
        public val wsrv: StringResource = StringResource(app.komikku.R.string.wsrv)
    }
}
