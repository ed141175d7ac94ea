// Local stand-in for the app's Parse backend: the two adapters parse-server needs for the calls the
// app makes, without any outside service.
//  - googleAuthStandIn: Google sign-in is a sign-in service. The app (SplashFragment.loginWithGoogle)
//    sends authData.google = {id, id_token, email, photo_url, displayName}; this stand-in accepts it
//    when it names an account id, without asking Google. parse-server matches users by that id.
//  - LocalMailAdapter: no mail leaves the machine; each mail (password reset) is appended as one JSON
//    line to a local file.
'use strict';

const fs = require('fs');
// The Parse SDK instance parse-server itself uses, so that its errors keep their codes.
const Parse = require(require.resolve('parse/node', { paths: [require.resolve('parse-server')] }));

const googleAuthStandIn = {
  validateAuthData(authData) {
    if (!authData || typeof authData.id !== 'string' || authData.id.trim() === '') {
      throw new Parse.Error(Parse.Error.OBJECT_NOT_FOUND, 'Google auth is invalid for this user.');
    }
    return Promise.resolve();
  },
  validateAppId() {
    return Promise.resolve();
  },
};

class LocalMailAdapter {
  constructor(file) {
    this.file = file;
  }

  sendMail({ to, subject, text }) {
    fs.appendFileSync(this.file, JSON.stringify({ at: new Date().toISOString(), to, subject, text }) + '\n');
    return Promise.resolve();
  }
}

module.exports = { googleAuthStandIn, LocalMailAdapter };
