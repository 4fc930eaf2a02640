#!/usr/bin/env bash
# Builds and runs the program on this machine, against the database at $INTEGRANO_HOST
# (default 127.0.0.1, root with the password $INTEGRANO_PASSWORD, default empty).
#   bash run.sh                    starts the program (login page)
#   bash run.sh DBdata|Label|NewReport   runs that class's main
#   bash run.sh test               loads the schema and runs the tests
# The program works in target/run: its pages, labels, sheets and temp.xlsx are written there
# under their Windows-style names. Without a display it runs under xvfb-run -a.
set -e
cd "$(dirname "$0")"
HOST=${INTEGRANO_HOST:-127.0.0.1}
PASSWORD=${INTEGRANO_PASSWORD:-}
if [ -z "$DISPLAY" ] && [ -z "$INTEGRANO_XVFB" ]; then
    export INTEGRANO_XVFB=1
    exec xvfb-run -a -s "-screen 0 1280x1024x24" bash "$0" "$@"
fi
mkdir -p target/run
if [ "$1" = test ]; then
    mariadb -h "$HOST" -u root ${PASSWORD:+-p"$PASSWORD"} < src/main/resources/integrano.sql
    exec mvn -B test -Dintegrano.host="$HOST" -Dintegrano.password="$PASSWORD" "${@:2}"
fi
mvn -q -B compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
cp src/main/resources/loader.html 'target/run/C:\Integrano\Pages\loader.html'
CP=$(cat target/classpath.txt)
FX=$(tr ':' '\n' < target/classpath.txt | grep '/org/openjfx/' | paste -sd:)
cd target/run
exec java --module-path "$FX" --add-modules javafx.web -Dintegrano.host="$HOST" -Dintegrano.password="$PASSWORD" \
    $INTEGRANO_JAVA_OPTS -cp "../classes:$CP" "${1:-Main}"
