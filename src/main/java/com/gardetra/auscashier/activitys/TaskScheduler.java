/*
 * Process-wide singleton that runs one static TimerTask every 5000 ms with no initial delay, each
 * time on a fresh Timer. getInstance replaces the stored task on every call. start cancels any
 * running timer before scheduling again, and stop cancels and drops the current timer.
 */
package com.gardetra.auscashier.activitys;

import java.util.Timer;
import java.util.TimerTask;

public class TaskScheduler {

    private static TimerTask task;

    private static TaskScheduler instance;
    private Timer timer;
    long delay = 0;
    long period = 5000;
    private boolean running = false;

    public static TaskScheduler getInstance(TimerTask task) {
        // Locks on Object.class, a lock shared with any other code that synchronizes on that class
        // object.
        synchronized (Object.class) {
            if (instance == null) {
                instance = new TaskScheduler(task);
            } else {
                if (TaskScheduler.task != null) {
                    TaskScheduler.task = null;
                }
                TaskScheduler.task = task;
            }
            return instance;
        }
    }

    private TaskScheduler(TimerTask task) {
        TaskScheduler.task = task;
    }

    private void schedule() {
        GatheringActivity.pollCount = 0;
        timer = new Timer();
        // A TimerTask can be scheduled only once, so calling start again with the same task after
        // stop throws IllegalStateException. getInstance must supply a new task first.
        timer.schedule(task, delay, period);
    }

    public void start() {
        if (!running) {
            running = true;
            schedule();
        } else {
            stop();
            running = true;
            schedule();
        }
    }

    public void stop() {
        if (running) {
            running = false;
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }
}
