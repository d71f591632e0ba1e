// lambdas.ViewActionLambda under the name MultiStepVerificationActivity uses.
package K5;

public final class ViewActionLambda extends lambdas.ViewActionLambda {
    public ViewActionLambda(int kind, Object target) {
        super(kind, target);
    }
}
