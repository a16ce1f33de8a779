// Stand-in for an Android phone and its adb: boots Robolectric, launches the manifest's launcher
// activity and drives it by typed commands (tap, type, back, wait, quit), with device tools to push
// a file into the app's storage, to run SQL on the app's database and to answer a document picker.
// After each command it prints the screen's node tree, below a toast shown since the last one.
// `main` reads the commands from standard input, or from the file given as its argument so that a
// use can be replayed.
package device

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.database.sqlite.SQLiteDatabase
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.ComposeHost
import androidx.compose.runtime.UiNode
import app.cash.sqldelight.db.SqlDriver
import org.junit.Test
import tachiyomi.data.AndroidDatabaseHandler
import tachiyomi.data.DatabaseHandler
import org.junit.runner.JUnitCore
import org.junit.runner.Request
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get
import java.io.File
import kotlin.system.exitProcess

fun main(args: Array<String>) {
    args.firstOrNull()?.let { System.setProperty("device.script", it) }
    val result = JUnitCore().run(Request.method(DeviceRun::class.java, "run"))
    result.failures.forEach { System.err.println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

/** The session Robolectric runs: one phone, fed line by line. */
@RunWith(RobolectricTestRunner::class)
class DeviceRun {
    @Test
    fun run() {
        val phone = Phone()
        println(phone.screen())
        val input = System.getProperty("device.script")?.let { File(it).bufferedReader() } ?: System.`in`.bufferedReader()
        for (line in input.lineSequence()) {
            if (line.isBlank() || line.startsWith("#")) continue
            println("> $line")
            val out = runCatching { phone.exec(line) }.getOrElse { "error: ${it.message}" }
            if (out == null) break
            if (out.isNotEmpty()) println(out)
            println(phone.screen())
        }
        phone.close()
    }
}

/** A phone with the app started from its launcher entry. */
class Phone {
    val context: Context = RuntimeEnvironment.getApplication()
    private val controller: ActivityController<out Activity>
    val activity: Activity get() = controller.get()

    init {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: error("No launcher activity in the manifest")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        controller = Robolectric.buildActivity(type, intent).setup()
        settle()
    }

    /** Lets pending passes run, and once more after a pause for work on other threads (database, network). */
    fun settle() {
        ComposeHost.settle()
        Thread.sleep(200)
        ComposeHost.settle()
    }

    /** Keeps the app running for [ms] (its clock moving with it), for work that takes time. */
    fun idle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) ComposeHost.advance(50)
    }

    private val host get() = ComposeHost.current ?: error("Nothing is shown")

    /** The node showing TEXT, or with "TEXT @ NEAR" the one nearest the node showing NEAR (a row's button). */
    private fun node(arg: String): UiNode {
        val near = arg.substringAfter(" @ ", "").ifEmpty { return host.find(arg) }
        val text = arg.substringBefore(" @ ")
        return generateSequence(host.find(near)) { it.parent }.firstNotNullOfOrNull { it.findAll(text).firstOrNull() }
            ?: error("No \"$text\" near \"$near\"")
    }

    /** Sets the switch, checkbox or slider nearest the node showing [text] to [value] (true/false or a number). */
    fun set(text: String, value: String) {
        val input = generateSequence(host.find(text)) { it.parent }
            .firstNotNullOfOrNull { n -> n.all().firstOrNull { it.onValueChange != null } } ?: error("No input near \"$text\"")
        input.onValueChange!!(value.toBooleanStrictOrNull() ?: value.toFloatOrNull() ?: value)
    }

    private var toastsSeen = 0

    /** The tree, below the text of a toast shown since the last screen. */
    fun screen(): String = ShadowToast.shownToastCount().let { n ->
        (if (n > toastsSeen) "toast: ${ShadowToast.getTextOfLatestToast()}\n" else "").also { toastsSeen = n }
    } + (ComposeHost.current?.dump() ?: "(no screen)") +
        (ManagedActivityResultLauncher.pending?.lastIntent?.let { "(picker open: ${it.action} ${it.getStringExtra(Intent.EXTRA_TITLE) ?: ""})\n" } ?: "")

    /** Runs one command line and lets the app settle; returns what it printed, or null on quit. */
    fun exec(line: String): String? {
        val cmd = line.trim().substringBefore(' ')
        val arg = line.trim().substringAfter(' ', "").trim()
        return run(cmd, arg).also { if (it != null) settle() }
    }

    private fun run(cmd: String, arg: String): String? {
        return when (cmd) {
            "tap" -> { node(arg).click(); "" }
            "set" -> { set(arg.substringBefore('=').trim(), arg.substringAfter('=', "").trim()); "" }
            "hold" -> { (node(arg).up { it.onLongClick } ?: error("Nothing to hold at \"$arg\""))(); "" }
            "type" -> { host.type(arg.substringBefore('=').trim(), arg.substringAfter('=', "").trim()); "" }
            "back" -> if (host.back()) "" else { controller.pause().stop().destroy(); null }
            "wait", "settle" -> { idle(arg.toLongOrNull() ?: 2000); "" }
            "push" -> push(arg.substringBefore(' '), arg.substringAfter(' ').trim())
            "sql" -> sql(arg)
            "pick" -> pick(arg)
            "quit" -> null
            else -> "commands: tap TEXT[ @ NEAR] | hold TEXT[ @ NEAR] | type LABEL = VALUE | set TEXT = VALUE | back | wait [ms] | push LOCAL DEST | sql STATEMENT | pick [FILE] | quit"
        }
    }

    /** Copies [local] to [dest], taken relative to the app's data directory unless absolute. */
    fun push(local: String, dest: String): String {
        val target = File(dest).takeIf { it.isAbsolute } ?: File(context.filesDir.parentFile, dest)
        target.parentFile?.mkdirs()
        File(local).copyTo(target, overwrite = true)
        return "pushed ${target.path}"
    }

    /** Answers the open document picker with the local [path], or cancels it when [path] is blank. */
    fun pick(path: String): String {
        val launcher = ManagedActivityResultLauncher.pending ?: error("No picker is open")
        if (path.isBlank()) launcher.deliver(Activity.RESULT_CANCELED, null)
        else launcher.deliver(Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(path).absoluteFile)))
        return ""
    }

    /** Runs [statement] on the app's database file, then tells the app's driver every table may have changed. */
    fun sql(statement: String): String {
        val name = context.databaseList().firstOrNull { !it.contains('-') } ?: error("The app has no database")
        val db = SQLiteDatabase.openDatabase(context.getDatabasePath(name).path, null, SQLiteDatabase.OPEN_READWRITE)
        return db.use {
            if (statement.trimStart().take(6).equals("select", true) || statement.trimStart().startsWith("pragma", true)) {
                db.rawQuery(statement, null).use { c ->
                    buildString {
                        append(c.columnNames.joinToString(" | "))
                        while (c.moveToNext()) append("\n").append((0 until c.columnCount).joinToString(" | ") { c.getString(it) ?: "NULL" })
                    }
                }
            } else {
                db.execSQL(statement)
                val tables = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'", null).use { c ->
                    generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
                }
                appDriver()?.notifyListeners(*tables.toTypedArray())
                "ok"
            }
        }
    }

    /** The driver under the app's database (SQLDelight keeps it in a protected field), to tell its listeners. */
    private fun appDriver(): SqlDriver? {
        val db = (Injekt.get<DatabaseHandler>() as? AndroidDatabaseHandler)?.db ?: return null
        val field = generateSequence<Class<*>>(db.javaClass) { it.superclass }
            .firstNotNullOfOrNull { c -> c.declaredFields.firstOrNull { SqlDriver::class.java.isAssignableFrom(it.type) } }
        return field?.apply { isAccessible = true }?.get(db) as SqlDriver?
    }

    fun close() {
        runCatching { controller.pause().stop().destroy() }
    }
}
