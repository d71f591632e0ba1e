package R;

/** Common base of FirstStubView and SecondStubView; it has no members of its own. */
public abstract class StubViewBase {
}
