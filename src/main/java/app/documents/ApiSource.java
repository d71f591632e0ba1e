package app.documents;

/** The remote data source of the payload repository: the backend answer it keeps (value), cleared with the session. */
public class ApiSource extends app.holder.MethodResultHolder {
}
