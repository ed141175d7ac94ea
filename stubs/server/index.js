// Local stand-in for the app's Parse backend: starts parse-server (npm) on the local PostgreSQL,
// listening on 127.0.0.1 only. Started and stopped by server.sh; settings below are fixed and match
// the app's string resources back4app_app_id / back4app_client_key / back4app_server_url.
'use strict';

const path = require('path');
const fs = require('fs');

const DATA_DIR = process.env.IXTEFEN_SERVER_DATA || '/tmp/ixtefen-parse-server';
// parse-server opens its log folder and the files adapter its folder relative to the working
// directory, the logs as soon as it is loaded: both go to DATA_DIR.
fs.mkdirSync(DATA_DIR, { recursive: true });
process.chdir(DATA_DIR);

const { ParseServer } = require('parse-server');
const FSFilesAdapter = require('@parse/fs-files-adapter');
const { googleAuthStandIn, LocalMailAdapter } = require('./local-adapters');

const HOST = '127.0.0.1';
const PORT = Number(process.env.IXTEFEN_PARSE_PORT || 1337);
const SERVER_URL = `http://${HOST}:${PORT}/parse`;
const PG_PORT = Number(process.env.IXTEFEN_PG_PORT || 54329);

const options = {
  appId: 'ixtefen-local',
  clientKey: 'ixtefen-local-client-key',
  masterKey: 'ixtefen-local-master-key',
  databaseURI: `postgres://ixtefen:ixtefen-local@127.0.0.1:${PG_PORT}/ixtefen`,
  cloud: path.join(__dirname, 'cloud', 'main.js'),
  host: HOST,
  port: PORT,
  mountPath: '/parse',
  serverURL: SERVER_URL,
  publicServerURL: SERVER_URL,
  appName: 'IxteFen (local)',
  filesAdapter: new FSFilesAdapter({ filesSubDirectory: 'parse-files' }),
  logsFolder: path.join(DATA_DIR, 'logs'),
  // Classes the app writes are created by the seed script; clients add rows, not classes.
  allowClientClassCreation: false,
  // The app looks users up by email before signing up, logging in or resetting a password,
  // without a session (UserExistsUseCase): users are publicly readable and email is not protected.
  protectedFields: { _User: { '*': [] } },
  enforcePrivateUsers: false,
  // Mails are only written to DATA_DIR/mail.log; an unknown email gets parse-server's error 101.
  emailAdapter: new LocalMailAdapter(path.join(DATA_DIR, 'mail.log')),
  passwordPolicy: { resetPasswordSuccessOnInvalidEmail: false },
  verifyUserEmails: false,
  // Google sign-in is a sign-in service: this stand-in accepts the app's "google" authData as it is.
  auth: { google: { module: googleAuthStandIn } },
  enableInsecureAuthAdapters: false,
  // Options whose defaults parse-server is about to change, set to the coming values.
  encodeParseObjectInCloudFunction: true,
  databaseOptions: { allowPublicExplain: false },
  pages: { enableRouter: true },
};

const server = new ParseServer(options);
// The constructor always adds "email" back to _User's protected fields, and parse-server refuses a
// query on a protected field without the master key; undone here, before the server starts.
options.protectedFields._User['*'] = [];
server.startApp(options).catch(() => process.exit(1));
