// The type of LivenessUploadViewModel.currentFile; nothing reads a member of it.
package P2;

public class UploadFile {
}
