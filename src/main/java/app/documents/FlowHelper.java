// Type of FlowManagerActivity.helper, which the flow manager never assigns; a set helper only marks that the flow is tracked.
package app.documents;

public final class FlowHelper {
}
