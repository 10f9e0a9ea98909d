package ctb.renders.utility;

public class LWJGLTimer {
    private long lastTime;
    private double elapsedTime;
    private boolean firstRun = true;

    public void initialize() {
        lastTime = System.nanoTime();
        firstRun = false;
    }

    public double getElapsedTime() {
        return elapsedTime;
    }

    /**
     * Returns milliseconds since the previous call. For example, 16,666,667 ns gives 16.666667.
     * The first call returns 0 and leaves elapsedTime unchanged.
     */
    public double update() {
        // Since lastTime not set, set the last variables and return 0;
        if (firstRun) {
            firstRun = false;
            lastTime = System.nanoTime();
            return 0;
        }

        // Calculate the time difference (now - lastTime) in milliseconds
        long now = System.nanoTime();
        long elapsedTime = now - lastTime;
        // nanoTime is read once, so consecutive intervals share their boundary and no time is lost.
        lastTime = now;

        this.elapsedTime = elapsedTime / 1000000d;

        // Return the elapsed time
        return this.elapsedTime;

    }
}
