/*
 * Holds a LoginActivity and a UserInfo. run() writes that user through the UserDao singleton and
 * uses the activity only as the context for getInstance.
 */
package com.gardetra.auscashier.activitys;

import com.gardetra.auscashier.db.UserDao;
import com.gardetra.auscashier.model.UserInfo;

    /**
     * Saves the given user to the local UserDao store, passing null as the second argument.
     */
    class SaveUserTask implements Runnable {

        final LoginActivity activity;

        private final UserInfo user;

        SaveUserTask(LoginActivity activity, UserInfo user) {
            this.activity = activity;
            this.user = user;
        }

        @Override
        public void run() {
            UserDao userDao = UserDao.getInstance(activity);
            userDao.saveUser(user, null);
        }
    }
