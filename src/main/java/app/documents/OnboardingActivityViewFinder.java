/*
 * Deferred supplier for OnboardingManagerActivity, chosen by index. Index 0 reads the behavior
 * item from the launching intent, index 1 the call type and index 2 the document flow. Any other
 * index builds the onboarding view model around a DocTypeManager over the session. Each read goes
 * to the intent anew, so it reflects whatever intent the activity holds when invoked.
 */
package app.documents;

import android.content.Intent;

import app.flow.CallType;
import app.flow.DocumentFlow;
import app.integrity.IntentExtraReader;
import app.integrity.SessionProvider;
import androidx.lifecycle.ViewModelProvider;
import app.model.BehaviorItem;

import co.galtalor.sdk.core.common_views.onboarding.singledoc.view.OnboardingManagerActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class OnboardingActivityViewFinder extends Lambda implements Function0 {
    public final int index;
    public final OnboardingManagerActivity activity;

    public OnboardingActivityViewFinder(OnboardingManagerActivity activity, int index) {
        super(0);
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        OnboardingManagerActivity activity = this.activity;
        switch (this.index) {
            case 0: {
                Intent intent = activity.getIntent();
                Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                // The extra behavior_item is read as a Parcelable of type BehaviorItem through
                // IntentExtraReader.
                return ((BehaviorItem) IntentExtraReader.read(intent, "behavior_item", BehaviorItem.class));
            }
            case 1: {
                Intent intent = activity.getIntent();
                CallType defaultType = CallType.INDIVIDUAL;
                // The call type is stored as an ordinal. A missing extra defaults to 1, giving
                // CallType.values()[1], and a value outside the enum's range throws
                // ArrayIndexOutOfBoundsException.
                int intExtra = intent.getIntExtra("call_type", 1);
                return CallType.values()[intExtra];
            }
            case 2: {
                Intent intent = activity.getIntent();
                Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                // The flow extra is read as a Serializable of type DocumentFlow.
                return ((DocumentFlow) IntentExtraReader.read(intent, "flow", DocumentFlow.class));
            }
            default: {
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
                Object companion = ViewModelProvider.Companion;
                // The view model's DocTypeManager holds the session from SessionProvider, so its
                // clears act on that session's storage.
                GaltalorSession session = SessionProvider.create(activity, dispatcher);
                DocTypeManager docTypeManager = new DocTypeManager(session);
                ScreenViewModelFactory viewModelFactory = new ScreenViewModelFactory(activity, docTypeManager);
                return (DeleteLocalFileViewModel) new ViewModelProvider(activity, viewModelFactory).get(DeleteLocalFileViewModel.class);
            }
        }
    }
}
