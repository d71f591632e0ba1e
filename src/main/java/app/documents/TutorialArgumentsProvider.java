/*
 * Supplies one value from the tutorial activity's intent, chosen by the selector fixed at
 * construction. Each invoke reads the activity's current intent afresh.
 */
package app.documents;

import android.app.Activity;
import android.content.Intent;

import app.flow.CallType;
import app.integrity.IntentExtraReader;
import app.model.BehaviorItem;
import co.galtalor.sdk.documents.digital.presentation.view.tutorial.TutorialDigitalActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TutorialArgumentsProvider extends Lambda implements Function0 {

    public final int selector;
    public final TutorialDigitalActivity activity;

    public TutorialArgumentsProvider(TutorialDigitalActivity activity, int selector) {
        super(0);
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Activity tutorialDigitalActivity = this.activity;
        // Selector 0 gives the behavior_item extra as a BehaviorItem, and 1 gives a CallType.
        // Every other value falls to the document type lookup.
        switch (this.selector) {
            case 0:
                Intent intent = tutorialDigitalActivity.getIntent();
                C5.i_2.e(intent, "getIntent(...)");
                return (BehaviorItem) IntentExtraReader.read(intent, "behavior_item", BehaviorItem.class);
            case 1:
                CallType[] values = CallType.values();
                Intent callIntent = tutorialDigitalActivity.getIntent();
                CallType callType = CallType.INDIVIDUAL;
                // The call_type extra is used as an ordinal and defaults to 1 when absent.
                // Example: with no extra this returns values[1], and a value outside the enum's
                // range throws ArrayIndexOutOfBoundsException.
                return values[callIntent.getIntExtra("call_type", 1)];
            default:
                Intent typeIntent = tutorialDigitalActivity.getIntent();
                C5.i_2.e(typeIntent, "getIntent(...)");
                return DocumentTypes.getDocumentTypeFromIntent(typeIntent);
        }
    }
}
