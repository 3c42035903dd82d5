#!/bin/bash
# Starts the app: builds it, starts the stand-in server, lets Robolectric create the Application
# from the manifest and launch the launcher activity, and prints what the screen shows.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q -ntp test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -DredirectTestOutputToFile=false "$@"
