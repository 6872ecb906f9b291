package com.gardetra.auscashier.activitys;

import com.gardetra.auscashier.db.UserDao;
import com.gardetra.auscashier.model.UserInfo;

    /**
     * Saves the given user to the local UserDao store, passing null as the second argument.
     */
    class LoginRequestTask implements Runnable {

        final LoginActivity activity;

        private final UserInfo request;

        LoginRequestTask(LoginActivity activity, UserInfo request) {
            this.activity = activity;
            this.request = request;
        }

        @Override
        public void run() {
            UserDao userDao = UserDao.getInstance(activity);
            userDao.saveUser(request, null);
        }
    }
