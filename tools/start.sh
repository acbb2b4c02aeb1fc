#!/usr/bin/env bash
# Start the app under Robolectric (not a test): ./tools/start.sh [STEP ...]
#   steps: click:ID longclick:ID clicktext:TEXT text:ID=VALUE back wait:MS dump shot:NAME js:NAME.method(a,b)
#          nav:URL (the page goes to a URL) loaded (the page finished) intent:K=V,... push:K=V,...
#          grant:PERMISSION,... (the user allows them) result:FILE (the picker or camera the app started answers OK with it)
#   e.g.   ./tools/start.sh loaded 'nav:toapp:{"command":"1003","clientCd":"acme"}' intent:R_URL= 'js:Android.checkVersion(2.6.1)'
#          (no steps: the start runs the app's demo, below)
#   JVM options: JAVA_OPTS="-Dqualifiers=w360dp-h640dp-xhdpi -Dserve=tools/www -Dactivity=com.prinenia.ezmobile.MainActivity"
# Prints the screen (activity + visible view tree) and writes target/appstart/screen.{png,txt}.
set -euo pipefail
cd "$(dirname "$0")/.."
stamp=target/.appstart-built
if [ ! -f "$stamp" ] || [ -n "$(find src pom.xml -newer "$stamp" -print -quit)" ]; then
  mvn -o -q test-compile                    # the full build (~30 s), only when src/ or pom.xml changed
  mvn -o -q dependency:build-classpath -Dmdep.outputFile=target/test-classpath.txt
  touch "$stamp"
fi
# The app's demo: intro and login page, a client code from the page, the member home, then the JS bridges.
[ $# -gt 0 ] || set -- loaded shot:login 'nav:toapp:{"command":"1003","clientCd":"acme"}' intent:from=start dump shot:home \
  'js:Android.checkVersion(2.6.1)' wait:600 dump 'js:Android.setShared(autoLogin,Y)' 'js:Android.getSharedPush(autoLogin)' wait:600 dump \
  'js:Android.copyToClipboard(REF123)' 'js:ezmobile.getAppInfo()' wait:100 dump \
  'js:BuzzAdBenefitJSBridge.setUserProfile(member-9)' wait:1500
exec java -XX:TieredStopAtLevel=1 ${JAVA_OPTS:-} \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" com.prinenia.ezmobile.AppStart "$@"
