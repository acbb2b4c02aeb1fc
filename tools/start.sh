#!/usr/bin/env bash
# Start the app under Robolectric (not a test): ./tools/start.sh [STEP ...]
#   steps: click:ID longclick:ID clicktext:TEXT text:ID=VALUE back wait:MS dump shot:NAME js:NAME.method(a,b)
#   e.g.   ./tools/start.sh click:open shot:detail back clicktext:Fetch wait:300
#   JVM options: JAVA_OPTS="-Dqualifiers=w360dp-h640dp-xhdpi -Dserve=tools/www -Dactivity=com.prinenia.ezmobile.MainActivity"
# Prints the screen (activity + visible view tree) and writes target/appstart/screen.{png,txt}.
set -euo pipefail
cd "$(dirname "$0")/.."
stamp=target/.appstart-built
if [ ! -f "$stamp" ] || [ -n "$(find src pom.xml -newer "$stamp" -print -quit)" ]; then
  mvn -q test-compile                    # the full build (~30 s), only when src/ or pom.xml changed
  mvn -q dependency:build-classpath -Dmdep.outputFile=target/test-classpath.txt
  touch "$stamp"
fi
exec java -XX:TieredStopAtLevel=1 ${JAVA_OPTS:-} \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" com.prinenia.ezmobile.AppStart "$@"
