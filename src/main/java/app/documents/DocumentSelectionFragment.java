/*
 * Second step of the single-document onboarding: how the chosen document is sent. The first card
 * captures the printed document (DocumentNavigationAction picks the capture route), the second
 * asks about the PDF of a digital one (DocumentTypeAction's dialog opens the digital tutorial or
 * the PDF upload). An "input_types" list hides the card of an input it does not offer.
 */
package app.documents;

import android.os.Bundle;
import android.view.View;

import app.flow.CallType;
import app.flow.DocumentFlow;
import app.integrity.FlowExtraReader;
import app.model.BehaviorItem;
import app.model.DocumentType;
import app.sharing.InputType;

import java.util.List;

public final class DocumentSelectionFragment extends BaseFragment<CardsBinding> {
    /** The host's navigation; null until the fragment is attached to a host that offers it. */
    public NavigationManager manageNavigation;

    public DocumentSelectionFragment() {
        super(InputTypeSelectionInflater.INSTANCE);
    }

    @Override
    public void q(androidx.fragment.app.G_2 host) {
        super.q(host);
        if (host instanceof NavigationManager) {
            manageNavigation = (NavigationManager) host;
        }
    }

    @Override
    public void B(View view) {
        Bundle args = F();
        DocumentType type = DocumentType.values()[args.getInt("document_type", DocumentType.GENERIC.ordinal())];
        DocumentFlow flow = (DocumentFlow) args.getSerializable("flow");
        CallType callType = CallType.values()[args.getInt("call_type", CallType.INDIVIDUAL.ordinal())];
        BehaviorItem behaviorItem = FlowExtraReader.read(args, "behavior_item", BehaviorItem.class);
        CardsBinding cards = binding;
        cards.cardFront.setCustomOnClickListener(new DocumentNavigationAction(callType, flow, this, cards.cardFront, type, behaviorItem));
        cards.cardBack.setCustomOnClickListener(new DocumentTypeAction(this, type, flow, callType, behaviorItem));
        List<Integer> inputs = args.getIntegerArrayList("input_types");
        if (inputs != null && !inputs.isEmpty()) {
            cards.cardFront.setVisibility(inputs.contains(InputType.PRINTED.ordinal()) ? View.VISIBLE : View.GONE);
            cards.cardBack.setVisibility(inputs.contains(InputType.DIGITAL.ordinal()) ? View.VISIBLE : View.GONE);
        }
    }
}
