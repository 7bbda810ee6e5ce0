#!/usr/bin/env bash
# Makes the stand-in server's key and certificate (target/stub/server.p12) and a trust store holding only that
# certificate (target/stub/truststore.p12), password changeit. The certificate names every host in
# stubs/server/hosts explicitly (a *.example wildcard is not enough: it covers one label only). Does nothing when
# both files exist and are newer than the hosts file. Also writes target/stub/hosts: the hosts file with the
# server's loopback address [addr] (default 127.0.0.1). Usage: tools/make-certs.sh [basedir] [targetdir] [addr]
set -euo pipefail
B=${1:-$(cd "$(dirname "$0")/.." && pwd)}
D=${2:-$B/target}/stub
H=$B/stubs/server/hosts
A=${3:-127.0.0.1}
mkdir -p "$D"
sed "/ localhost\$/!s/^127\.0\.0\.1 /$A /" "$H" > "$D/hosts"
[ "$D/truststore.p12" -nt "$H" ] && [ "$D/server.p12" -nt "$H" ] && exit 0
SAN=$(grep -v '^#' "$H" | awk '{for (i = 2; i <= NF; i++) printf "dns:%s,", $i}')ip:127.0.0.1
mkdir -p "$D"
rm -f "$D/server.p12" "$D/truststore.p12" "$D/stub.crt"
{ keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=stub.example -ext "SAN=$SAN" \
    -keystore "$D/server.p12" -storetype PKCS12 -storepass changeit -keypass changeit
  keytool -exportcert -alias stub -keystore "$D/server.p12" -storepass changeit -rfc -file "$D/stub.crt"
  keytool -importcert -noprompt -alias stub -file "$D/stub.crt" -keystore "$D/truststore.p12" -storetype PKCS12 -storepass changeit
} > "$D/keytool.log" 2>&1 || { cat "$D/keytool.log"; exit 1; }
