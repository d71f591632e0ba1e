/*
 * The insets listener lambdas under the name LivenessActivity uses; the kinds are InsetsListener's.
 */
package viewlisteners;

import insets.InsetsListener;

public class ViewListenerLambda extends InsetsListener {
    public ViewListenerLambda(int kind) {
        super(kind);
    }
}
