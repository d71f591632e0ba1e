// Stage of a capture's quality monitor (ConfigModel in TaggedValue, app.result.ResultStatus in the save coroutine).
package app.documents;

/** DocumentQualityMonitor branches on these ordinals: 0 checking, 1 holding, 2 fallback, 3 saving. */
public enum ResultStatus {
    CHECKING_QUALITY,
    HOLD_STEADY,
    FALLBACK,
    SAVING,
    SUCCESS
}
