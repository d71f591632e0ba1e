/*
 * Builds one of several values on demand from a single captured target, chosen by an integer
 * index: a share-provider authority string, a packed version number, view lookups, view models
 * created through ViewModelProvider with factories wired to SessionProvider-backed use cases, a
 * flow step handler, a card action call, or a configured SQLite open helper. Each branch casts
 * target to the type it expects, so index and target must be paired consistently or a
 * ClassCastException results.
 */
package app.provider

import android.database.sqlite.SQLiteOpenHelper
import android.hardware.SensorManager
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.SavedStateHandlesVM
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.X_2
import co.galtalor.sdk.core.common_views.flow.presentation.views.SendDataActivity
import co.galtalor.sdk.core.tutorial.presentation.TutorialActivity
import co.galtalor.sdk.documents.physical.presentation.camera.views.QualityChecksBarView
import co.galtalor.sdk.liveness.presentation.camera.views.LivenessActivity
import co.galtalor.sdk.liveness.presentation.preview.view.LivenessPreviewActivity
import com.selrivan.brivanna.R
import app.common.SelectorLambda
import app.flow.DocumentFlow
import app.integrity.AuthKeyStore
import app.integrity.SessionProvider
import androidx.lifecycle.ViewModelProvider
import app.sharing.GaltalorSharePlugin
import app.storage.DatabaseHolder
import app.storage.DatabaseOpenHelper
import app.storage.DatabaseSpec
import app.version.SemanticVersion
import app.documents.BitmapEncoderImpl
import app.documents.CardItem
import app.documents.ConfirmationFragment
import app.documents.DocumentCaptureFragment
import app.documents.DocumentUploadFragment
import app.documents.DigitalDocumentPickFragment
import app.documents.EventTracker
import app.documents.DocumentStepType as FlowStep
import app.documents.FlowStepHandler
import app.documents.GetFilesUseCase
import app.documents.HeaderFragment
import app.documents.InstructionsFragment
import app.documents.LivenessFrameUploader
import app.documents.LivenessPictureStore
import app.documents.LivenessUploadViewModel
import app.frames.FrameFormatter
import app.documents.LivenessViewModel
import app.documents.LivenessViewModelFactory
import app.documents.ResultFragment
import app.documents.SendDataStatusUseCase
import app.documents.SendDataUseCase
import app.documents.SendDataViewModel
import app.documents.TutorialContentSource
import app.documents.TutorialViewModel
import app.documents.TutorialViewModelFactory
import app.documents.TwoDependencyViewModelFactory
import java.math.BigInteger
import kotlinx.coroutines.Dispatchers

// Lazily provides a value; the index selects what is built from the target.
class ProviderLambda(val index: Int, val target: Any) : () -> Any? {
    /**
     * Every call rebuilds its result and nothing is cached here, though the ViewModelProvider
     * branches return the owner's already stored view model if one exists, in which case their
     * factory goes unused.
     */
    override fun invoke(): Any? =
        when (index) {
            // Appends a fixed suffix to the app package name, so package com.example gives
            // com.example.flutter.share_provider.
            0 -> {
                (target as GaltalorSharePlugin).getContext().packageName + ".flutter.share_provider"
            }
            1 -> {
                val version = target as SemanticVersion
                // Packs the three components into one number, with major shifted left by 64, minor
                // by 32 and patch in the low 32 bits; version 1.2.3 gives 2^64 + 2·2^32 + 3 =
                // 18446744082299486211.
                BigInteger.valueOf(version.major.toLong()).shiftLeft(32).or(BigInteger.valueOf(version.minor.toLong())).shiftLeft(32)
                    .or(BigInteger.valueOf(version.patch.toLong()))
            }
            2 -> {
                val owner = target as ViewModelStoreOwner
                val factory = X_2()
                // The fixed key makes repeated calls on the same owner return the one stored
                // SavedStateHandlesVM.
                ViewModelProvider(owner, factory).get("androidx.lifecycle.internal.SavedStateHandlesVM", SavedStateHandlesVM::class.java)
            }
            3 -> {
                (target as QualityChecksBarView).findViewById<TextView>(R.id.quality_tip_text)
            }
            4 -> {
                val activity = target as TutorialActivity
                val resources = activity.resources
                // Resources are wrapped in a SelectorLambda, which TutorialContentSource receives
                // instead of the raw Resources.
                val resourcesProvider = SelectorLambda(25, resources)
                val contentSource = TutorialContentSource(resourcesProvider)
                val factory = TutorialViewModelFactory(activity, contentSource)
                ViewModelProvider(activity, factory).get(TutorialViewModel::class.java)
            }
            5 -> {
                val view = (target as InstructionsFragment).view
                // Null when the fragment has no view, such as before its view is created or after
                // it is destroyed.
                view?.findViewById<Button>(R.id.manual_tutorial_button)
            }
            6 -> {
                val view = (target as ConfirmationFragment).view
                view?.findViewById<Button>(R.id.action_button)
            }
            7 -> {
                val activity = (target as HeaderFragment).activity
                // The toolbar action lives in the host activity, so this is null while the
                // fragment is detached.
                activity?.findViewById<TextView>(R.id.toolbar_action)
            }
            8 -> {
                val step = target as FlowStep
                FlowStepHandler(step)
            }
            9 -> {
                val activity = target as LivenessActivity
                // The sensor service is fetched by its string name and cast, then handed directly
                // to the view model factory.
                val sensorManager = activity.getSystemService("sensor") as SensorManager
                val dispatcher = Dispatchers.IO
                // Separate SessionProvider.create calls feed the picture store, each
                // GetFilesUseCase and the factory, all on the IO dispatcher.
                val api = SessionProvider.create(activity, dispatcher)
                val filesUseCase = GetFilesUseCase(SessionProvider.create(activity, dispatcher))
                val documentFlow = FrameFormatter
                val bitmapEncoder = BitmapEncoderImpl()
                val pictureStore = LivenessPictureStore(api, bitmapEncoder, documentFlow, filesUseCase)
                val sessionFilesUseCase = GetFilesUseCase(SessionProvider.create(activity, dispatcher))
                val sessionApi = SessionProvider.create(activity, dispatcher)
                val factory = LivenessViewModelFactory(activity, sensorManager, pictureStore, sessionFilesUseCase, sessionApi, dispatcher)
                ViewModelProvider(activity, factory).get(LivenessViewModel::class.java)
            }
            10 -> {
                val dialog = target as CardItem
                @Suppress("UNCHECKED_CAST")
                (dialog.onAction as () -> Any?).invoke()
                Unit
            }
            11 -> {
                val dispatcher = Dispatchers.IO
                val activity = target as SendDataActivity
                // Checked before any use case or view model is built, so a missing auth key fails
                // fast with IllegalArgumentException.
                if (AuthKeyStore.authKey == null) {
                    throw IllegalArgumentException("AuthKey cannot be null")
                }
                val sendDataUseCase = SendDataUseCase(SessionProvider.create(activity, dispatcher))
                val statusUseCase = SendDataStatusUseCase(SessionProvider.create(activity, dispatcher))
                val factory = TwoDependencyViewModelFactory(activity, sendDataUseCase, statusUseCase)
                ViewModelProvider(activity, factory).get(SendDataViewModel::class.java)
            }
            12 -> {
                val activity = (target as ResultFragment).activity
                activity?.findViewById<TextView>(R.id.titleView)
            }
            13 -> {
                val activity = (target as DocumentCaptureFragment).activity
                activity?.findViewById<TextView>(R.id.titleView)
            }
            14 -> {
                val dispatcher = Dispatchers.IO
                val activity = target as LivenessPreviewActivity
                val frameUploader = LivenessFrameUploader(SessionProvider.create(activity, dispatcher))
                val eventTracker = EventTracker(SessionProvider.create(activity, dispatcher))
                val factory = TwoDependencyViewModelFactory(activity, frameUploader, eventTracker)
                ViewModelProvider(activity, factory).get(LivenessUploadViewModel::class.java)
            }
            else -> {
                // Any index outside 0 to 14, negative ones included, lands here and expects a
                // DatabaseSpec.
                val spec = target as DatabaseSpec
                val holder = DatabaseHolder()
                // The holder starts with no database, and the helper is returned without opening
                // one, since constructing an SQLiteOpenHelper does not open the database.
                holder.database = null
                val helper: SQLiteOpenHelper = DatabaseOpenHelper(spec.application, spec.name, holder, spec.callback)
                // Write-ahead logging is applied before the helper is handed out, so the setting
                // is in place before the first open.
                helper.setWriteAheadLoggingEnabled(spec.writeAheadLoggingEnabled)
                helper
            }
        }
}
