/*
 * Builds and returns an R2.t_2 from a context and a Q2.a_2 configuration, wiring its parts in a
 * fixed order. A Z2.i task executor is filled with a main-looper Handler and a serial executor
 * over the configuration's executor. A WorkDatabase is then built on that serial executor, either
 * in memory or on disk. The processor, trackers, job scheduler and second scheduler are created
 * from that executor, database and configuration, and all of them go into the returned object.
 */
package app.helpers

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.util.LongSparseArray
import android.view.translation.TranslationResponseValue
import android.view.translation.ViewTranslationResponse
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.work.impl.WorkDatabase
import androidx.work.impl.background.systemjob.SystemJobService
import collection.AddButtonContent
import collection.AddButtonRestart
import collection.ClickAction
import collection.ClickableLabelContent
import collection.ClickableLabelRestart
import collection.CollectionCallback
import collection.CollectionEditorRestart
import collection.CollectionHeaderContent
import collection.CollectionHeaderRestart
import collection.CollectionListContent
import collection.ColorGridContent
import collection.ColorSelectorRestart
import collection.EditorAction
import collection.EditorFieldSetter
import collection.FocusRequestEffect
import collection.KeyboardDoneAction
import collection.LifecycleObserverEffect
import collection.LoadCollectionEffect
import collection.NavigationEventHandler
import components.FocusOnStartEffect
import components.HintDecoration
import components.HintedTextFieldRestart
import components.MainScreenNavContent
import components.TextFieldSync
import components.TextFieldValueChange
import app.journal.state.CollectionState
import entities.CollectionRef
import app.command.MainKey
import app.command.NavigationKey
import navigation.OnboardingKey
import navigation.OnboardingScreenRestart
import onboarding.BoldMarkupTextRestart
import app.onboarding.OnboardingViewModel
import palette.CollectionColorSet
import viewmodels.CollectionEditorViewModel
import app.journal.MainScreenViewModel
import app.journal.ReflectionViewModel
import java.io.Closeable
import java.io.IOException
import java.io.Serializable
import kotlin.math.abs
import kotlin.math.pow
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONStringer

/**
 * Declarations moved unchanged out of AppHelpers' companion object; this file stays out of the build
 * (see the README's list of sources left out of the build).
 */
object AppHelpersWork {
        /**
         * Every component below receives context.applicationContext, except U2.c_2, a3.f_2.a and
         * S2.c_2, which take the context as passed in.
         */
        @JvmStatic fun createWorkManager(context: Context, configuration: Q2.a_2): R2.t_2 {
            val executor = configuration.c
            // Each call creates a fresh task executor; its fields n, o, l and m are all assigned
            // before anything else reads it.
            val taskExecutor = Z2.i()
            val mainLooper = Looper.getMainLooper()
            // The task executor is filled in before the database builder reads it as
            // serialTaskExecutor.
            taskExecutor.n = Handler(mainLooper)
            // b3.a_2 receives the task executor itself together with 0, and is stored in o after n
            // already holds the main-looper Handler.
            taskExecutor.o = b3.a_2(taskExecutor, 0)
            // One a3.h_2 instance wraps the configuration's executor. It is stored in l and also
            // passed to M7.F_2.o to produce m, so both fields rest on the same serial executor.
            val serialExecutor = a3.h_2(executor)
            taskExecutor.l = serialExecutor
            taskExecutor.m = M7.F_2.o(serialExecutor)
            val applicationContext: Context = context.applicationContext
            // Read back from l with a cast to a3.h_2, which holds because l was assigned that type
            // a few lines above.
            val serialTaskExecutor: a3.h_2 = taskExecutor.l as a3.h_2
            // This boolean resource chooses between an unnamed in-memory database and the on-disk
            // "androidx.work.workdb". That name locates stored work, so changing it starts from an
            // empty store.
            val useInMemoryDatabase = context.resources.getBoolean(2130968583)
            // configuration.d is used only by the R2.a_2 object added to builder.d below.
            val clock = configuration.d
            val builder: z2.w_2
            if (useInMemoryDatabase) {
                builder = z2.w_2(applicationContext, WorkDatabase::class.java, null)
                builder.i = true
            } else {
                builder = v3.k_2.w(applicationContext, WorkDatabase::class.java, "androidx.work.workdb")
                // builder.h is set only on the on-disk path, and builder.i only on the in-memory
                // path.
                builder.h = G1.b_2(applicationContext, 8)
            }
            // The database builder runs on the same serial executor that taskExecutor.l holds.
            builder.f = serialTaskExecutor
            builder.d.add(R2.a_2(clock))
            // Fifteen objects are passed to builder.a in this fixed order. R2.g_2 is built with
            // the application context, once alone and four times with the number pairs 2/3, 5/6,
            // 10/11 and 21/22.
            builder.a(R2.d_2.h)
            builder.a(R2.g_2(2, applicationContext, 3))
            builder.a(R2.d_2.i)
            builder.a(R2.d_2.j)
            builder.a(R2.g_2(5, applicationContext, 6))
            builder.a(R2.d_2.k)
            builder.a(R2.d_2.l)
            builder.a(R2.d_2.m)
            builder.a(R2.g_2(applicationContext))
            builder.a(R2.g_2(10, applicationContext, 11))
            builder.a(R2.d_2.d)
            builder.a(R2.d_2.e)
            builder.a(R2.d_2.f)
            builder.a(R2.d_2.g)
            builder.a(R2.g_2(21, applicationContext, 22))
            // p and q are set after every builder.a call and just before b() builds the database,
            // whose result is cast to WorkDatabase.
            builder.p = false
            builder.q = true
            val database = builder.b() as WorkDatabase
            val trackersContext: Context = context.applicationContext
            // The trackers and the processor share the same taskExecutor, and the processor also
            // receives the database just built.
            val trackers = R0.r_2(trackersContext, taskExecutor)
            val processor = R2.f_2(context.applicationContext, configuration, taskExecutor, database)
            val jobScheduler = U2.c_2(context, database, configuration)
            // SystemJobService is enabled before the schedulers list is built around jobScheduler.
            a3.f_2.a(context, SystemJobService::class.java, true)
            // Logged through Q2.x_2.d() with R2.j_2.a only after the service has been enabled.
            Q2.x_2.d().a(R2.j_2.a, "Created SystemJobScheduler and enabled SystemJobService")
            // The list holds exactly two schedulers with jobScheduler first. S2.c_2 receives the
            // same trackers, processor and taskExecutor, plus a Z2.l_2 built from the processor
            // and the executor.
            val schedulers = listOf<R2.h_2>(
                jobScheduler,
                S2.c_2(context, configuration, trackers, processor, Z2.l_2(processor, taskExecutor), taskExecutor)
            )
            // The returned R2.t_2 receives the same taskExecutor, database, processor and trackers
            // that the schedulers were built with.
            return R2.t_2(context.applicationContext, configuration, taskExecutor, database, schedulers, processor, trackers)
        }

}
