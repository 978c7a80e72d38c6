/*
 * Bundles unrelated no-argument tasks in one class: variant picks the task and target supplies the
 * object it acts on, cast to the type that branch expects. Some branches return Unit after a side
 * effect, and others return a value built from target, such as an SQLiteOpenHelper or the result
 * of a Callable. A target of the wrong type for the chosen variant fails with ClassCastException,
 * and any variant above 10 goes to the else branch.
 */
package app.followup

import android.app.Activity
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.os.Build
import androidx.work.impl.WorkDatabase
import app.journal.PromptsRefreshTask
import app.journal.PromptsViewModel
import java.io.File
import java.util.concurrent.Callable

/**
 * Deferred tasks sharing one class; [variant] selects what [invoke] does with [target].
 */
class JournalTaskRunner : Function0<Any?> {
    val variant: Int
    val target: Any?

    constructor(target: Any?, variant: Int) {
        this.variant = variant
        this.target = target
    }

    override fun invoke(): Any? {
        val unit = Unit
        val target = this.target
        when (variant) {
            0 -> {
                val viewModel = target as PromptsViewModel
                // The view model is passed both to androidx.lifecycle.S_2.h and to
                // PromptsRefreshTask, and the branch returns Unit after M7.F_2.y returns.
                M7.F_2.y(androidx.lifecycle.S_2.h(viewModel), null, 0, PromptsRefreshTask(viewModel, null), 3)
                return unit
            }
            1 -> {
                // A null activity is skipped, and the branch still returns Unit.
                val activity = target as Activity?
                if (activity != null) {
                    activity.finish()
                }
                return unit
            }
            2 -> {
                val uriHandler = target as H0.j0_2
                // Any exception from uriHandler.a is printed and swallowed, so the task still
                // returns Unit.
                try {
                    uriHandler.a("https://docs.example/document/guide")
                } catch (e: Exception) {
                    val message = e.toString()
                    println(message)
                }
                return unit
            }
            // Returns whatever b yields for the ":memory:" name.
            3 -> return (target as M.p_2).b(":memory:")
            4 -> {
                val openHelper = target as J2.h_2
                val helper: SQLiteOpenHelper
                // Only a non-null name with flag o set is resolved under noBackupFilesDir. For
                // example, name "x.db" becomes the absolute path of noBackupFilesDir/x.db.
                // Otherwise the name is passed as it stands, null included.
                if (openHelper.m != null && openHelper.o) {
                    val context: Context = openHelper.l
                    val noBackupFilesDir = context.noBackupFilesDir
                    val name = openHelper.m
                    val absolutePath = File(noBackupFilesDir, name).absolutePath
                    val dbRef = Y5.d_2(21)
                    val callback = openHelper.n
                    val allowDataLossOnRecovery = openHelper.p
                    val appContext: Context = openHelper.l
                    helper = J2.g_2(appContext, absolutePath, dbRef, callback, allowDataLossOnRecovery)
                } else {
                    val dbRef = Y5.d_2(21)
                    val name = openHelper.m
                    val allowDataLossOnRecovery = openHelper.p
                    val context: Context = openHelper.l
                    val callback = openHelper.n
                    helper = J2.g_2(context, name, dbRef, callback, allowDataLossOnRecovery)
                }
                // Write-ahead logging follows flag r on both paths.
                helper.setWriteAheadLoggingEnabled(openHelper.r)
                return helper
            }
            // Returns target unchanged.
            5 -> return target
            6 -> {
                val workManager = target as R2.q_2
                a3.a_2.a(workManager)
                return unit
            }
            7 -> {
                val workManager = target as R2.t_2
                val sdk = Build.VERSION.SDK_INT
                val logTag = U2.c_2.q
                val context: Context = workManager.d
                // U2.a_2.b(context).cancelAll() runs only on SDK 34 and above. The scheduler job
                // ids listed by U2.c_2.c are handled on every version.
                if (sdk >= 34) {
                    U2.a_2.b(context).cancelAll()
                }
                val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler?
                val jobs = U2.c_2.c(context, jobScheduler)
                // A null or empty job list skips the loop.
                if (jobs != null && !jobs.isEmpty()) {
                    @Suppress("UNCHECKED_CAST")
                    for (info in jobs as ArrayList<JobInfo>) {
                        U2.c_2.b(jobScheduler, info.id)
                    }
                }
                val database: WorkDatabase = workManager.f
                val workSpecDao = database.B()
                val roomDatabase = workSpecDao.a
                roomDatabase.b()
                val statementHolder = workSpecDao.n
                val statement = statementHolder.a()
                // The statement runs between roomDatabase.c() and u(), and q() is reached through
                // finally. statementHolder.p gets the statement back even when any of that throws.
                try {
                    roomDatabase.c()
                    try {
                        statement.a()
                        roomDatabase.u()
                    } finally {
                        roomDatabase.q()
                    }
                } finally {
                    statementHolder.p(statement)
                }
                // Called only after the database step above has completed without throwing.
                R2.j_2.b(workManager.e, database, workManager.h)
                return unit
            }
            8 -> return kotlin.jvm.internal.m_2.j(target as Array<*>)
            9 -> {
                (target as Runnable).run()
                return unit
            }
            // The Callable's result is returned, and any exception it throws propagates to the
            // caller.
            10 -> return (target as Callable<*>).call()
            else -> return (target as Q2.K_2).m()
        }
    }
}
