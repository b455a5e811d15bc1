#!/usr/bin/env bash
# The start: serves the API stand-in (stubs/api) on 127.0.0.1, points the Remote Config settings at it and
# runs the real application and MainActivity in Robolectric. Each argument is a step: a text or content
# description to tap, "back", or "restart". Example: ./start.sh Accept EURUSD "Currency Strength" back
set -euo pipefail
cd "$(dirname "$0")"
mkdir -p target
port=${API_PORT:-8765}
python3 -m http.server "$port" --bind 127.0.0.1 --directory stubs/api > target/api-server.log 2>&1 &
server=$!
trap 'kill $server' EXIT
url=http://127.0.0.1:$port
steps=$(IFS='|'; echo "$*")
mvn -B -q test -Dtest=Launcher -Dlauncher.steps="$steps" -DHARMONIC_SIGNAL_URL=$url -DFOREX_CALENDAR_API_URL=$url \
  -DMEDIA_URL=$url/media -DTrendAPI_API_URL=$url -DADMOB_AD_INTERSTITIAL=3 ${UMP_CONSENT_REQUIRED:+-DUMP_CONSENT_REQUIRED=$UMP_CONSENT_REQUIRED}
