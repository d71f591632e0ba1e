/*
 * One coroutine body serves two targets, picked by caseNumber: 0 attaches face detection to a
 * LivenessController and starts it, and any other value stores the two liveness frame types
 * through a LivenessViewModel's session. create and invoke both rebuild a task with the same
 * target and case, and invoke runs the body at once because neither branch suspends. The face
 * detector is built once and kept in FaceDetectorHolder for later controllers.
 */
package app.documents;

import android.content.Context;
import android.util.Log;

import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetector;
import com.google.mlkit.vision.face.FaceDetectorOptions;

import java.util.List;

import app.util.SdkEnvironment;
import app.integrity.FaceDetectorHolder;
import app.logging.LogLevel;
import app.model.DocumentType;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public class LivenessFaceDetectionTask extends SuspendLambda
    implements Function2<Object, Object, Object> {
  /**
   * Must match the target's type: 0 needs a LivenessController and any other value a
   * LivenessViewModel, or the casts throw ClassCastException.
   */
  public final int caseNumber;
  public final Object target;

  public LivenessFaceDetectionTask(Object target, Continuation completion, int caseNumber) {
    super(2, completion);
    this.caseNumber = caseNumber;
    this.target = target;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    switch (caseNumber) {
      case 0:
        return new LivenessFaceDetectionTask((LivenessController) this.target, completion, 0);
      default:
        return new LivenessFaceDetectionTask((LivenessViewModel) this.target, completion, 1);
    }
  }

  @Override
  public final Object invoke(Object param, Object continuation) {
    switch (caseNumber) {
      case 0: {
        final Continuation completion = (Continuation) continuation;
        final LivenessFaceDetectionTask controllerTask = new LivenessFaceDetectionTask((LivenessController) this.target, completion, 0);
        final Unit unit = Unit.INSTANCE;
        // The body runs synchronously and Unit is returned, so callers never receive a suspension
        // marker.
        controllerTask.invokeSuspend(unit);
        return unit;
      }
      default: {
        final Continuation completion = (Continuation) continuation;
        final LivenessFaceDetectionTask viewModelTask = new LivenessFaceDetectionTask((LivenessViewModel) this.target, completion, 1);
        final Unit unit = Unit.INSTANCE;
        viewModelTask.invokeSuspend(unit);
        return unit;
      }
    }
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    final Unit unit = Unit.INSTANCE;
    final Object target = this.target;
    switch (caseNumber) {
      case 0: {
        // Rethrows if the coroutine was resumed with a failure, before any work is done.
        ResultKt.throwOnFailure($result);
        final LivenessController controller = (LivenessController) target;
        // This check limits setup to once per controller. Running it again would add another pair
        // of processors to each handler.
        if (controller.faceDetector == null) {
          // The detector is created once and shared between controllers.
          FaceDetector detector = FaceDetectorHolder.detector;
          if (detector == null) {
            final FaceDetectorOptions options = new FaceDetectorOptions.Builder().setPerformanceMode(1).setLandmarkMode(2).setClassificationMode(2).enableTracking().build();
            Intrinsics.checkNotNullExpressionValue(options, "build(...)");
            detector = FaceDetection.getClient(options);
            FaceDetectorHolder.detector = detector;
          }
          controller.faceDetector = detector;
          // Each handler gets its own processor around the same detector, and only the challenge
          // processor has requireSmile set.
          final SequentialCallbackChain faceHandler = controller.faceHandler;
          final FaceDetectorProcessor faceProcessor = new FaceDetectorProcessor(detector, faceHandler);
          faceHandler.processors.add(faceProcessor);
          final SequentialCallbackChain challengeHandler = controller.challengeHandler;
          final FaceDetectorProcessor challengeProcessor = new FaceDetectorProcessor(controller.faceDetector, challengeHandler);
          challengeProcessor.requireSmile = true;
          challengeHandler.processors.add(challengeProcessor);
        }
        final Context context = SdkEnvironment.context;
        if (context != null) {
          final LogLevel logLevel = SdkEnvironment.logLevel;
          // Once context is set, logLevel must be set too, or this throws. The debug line is
          // written only at ordinal 1 or above.
          Intrinsics.checkNotNull(logLevel);
          if (logLevel.ordinal() >= 1) {
            Log.d("ExampleSdk", "Liveness Camera: " + context.getString(2131820761));
          }
        }
        controller.start();
        return unit;
      }
      default: {
        ResultKt.throwOnFailure($result);
        final LivenessViewModel viewModel = (LivenessViewModel) target;
        final List livenessDocumentTypes = CollectionsKt.listOf(new DocumentType[] { DocumentType.LIVENESS_FRAME_SERIOUS, DocumentType.LIVENESS_FRAME_SMILE });
        // filesRepository must be an GaltalorSession here, and both frame types reach its
        // documentStorage in a single store call.
        final GaltalorSession galtalorSession = (GaltalorSession) viewModel.filesRepository;
        galtalorSession.documentStorage.store(livenessDocumentTypes);
        return unit;
      }
    }
  }

}
