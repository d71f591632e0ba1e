// The name DocumentLauncher uses for the launchers' switch tables app.sharing.SwitchMaps.
package app.documents;

import app.sharing.SwitchMaps;

public abstract class DocumentSwitchMaps extends SwitchMaps {
}
