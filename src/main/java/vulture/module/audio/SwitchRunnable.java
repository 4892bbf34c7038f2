/*
 * Lets one Runnable type carry several thread bodies; ContentAudioCapture uses id 3 to run its
 * recording loop on a new thread.
 */
package vulture.module.audio;

/**
 * Runs one of several tasks, chosen by id, with the given argument.
 */
public final class SwitchRunnable implements Runnable {

    public final int taskId;

    public final Object taskArg;

    public SwitchRunnable(int taskId, Object taskArg) {
        this.taskId = taskId;
        this.taskArg = taskArg;
    }

    @Override
    public final void run() {
        // Ids 0 to 2 cast the argument to byte[] for AudioDumper. Any other id, not only 3, falls
        // through to the capture loop, so the argument must then be a ContentAudioCapture or the
        // cast throws.
        switch (taskId) {
            case 0:
                AudioDumper.getInstance().writeMicChannel((byte[]) taskArg);
                break;
            case 1:
                AudioDumper.getInstance().writeLeftChannel((byte[]) taskArg);
                break;
            case 2:
                AudioDumper.getInstance().writeRightChannel((byte[]) taskArg);
                break;
            case 3:
            default:
                ContentAudioCapture.runRecordingLoop((ContentAudioCapture) taskArg);
                break;
        }
    }
}
