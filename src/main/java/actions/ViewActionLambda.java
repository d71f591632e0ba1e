// lambdas.ViewActionLambda under the name SendDataActivity uses.
package actions;

public final class ViewActionLambda extends lambdas.ViewActionLambda {
    public ViewActionLambda(int kind, Object target) {
        super(kind, target);
    }
}
