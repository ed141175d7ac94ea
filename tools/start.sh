#!/usr/bin/env bash
# Starts the app as a phone would on its first run: the local backend up, then the manifest's launcher
# activity under Robolectric (test class ru.ixtefen.AppStart). Prints the texts on screen and writes
# target/start-screen.png and target/start-screen.txt.
# Extra Maven arguments pass through, e.g.  tools/start.sh -o -Dstart.accept=true  (accept the privacy
# dialog and start again, which shows the sign-in screen).
set -euo pipefail
cd "$(dirname "$0")/.."
bash stubs/server/server.sh start
mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false "$@"
