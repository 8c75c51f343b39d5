#!/usr/bin/env bash
# Build step the pom runs at generate-sources (Maven can't put an .aar on a classpath, and no Android
# plugin runs here): unpacks the aars' classes into the class folders, compiles the app's and the
# aars' resources with Debian's aapt into R and resources.ap_, gives the library and every aar package
# an R whose nested classes extend the app's, and generates the kotlinx.android.synthetic accessors.
set -euo pipefail
B=$1
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$B/classes" "$B/test-classes" "$B/aar" "$B/generated-sources/r" "$B/generated-sources/synthetic"

unpack() { # $1 aar, $2 class folder
  local d="$B/aar/$(basename "$1" .aar)"
  [ -f "$d/.done" ] && return 0
  mkdir -p "$d"
  unzip -qo "$1" classes.jar 'libs/*.jar' 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/versions/*' 'module-info.class' -d "$2" 2>/dev/null || true
  done
  if [ -d "$d/res" ]; then # idioms aapt 1 can't read
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
  fi
  touch "$d/.done"
}
for a in "$B"/aars/main/*.aar; do unpack "$a" "$B/classes"; done
for a in "$B"/aars/test/*.aar; do [ -f "$B/aars/main/$(basename "$a")" ] || unpack "$a" "$B/test-classes"; done

# R of the app (com.beltevo.user) and resources.ap_ for Robolectric
S=(); [ -d src/main/res ] && S=(-S src/main/res)
for r in "$B"/aar/*/res; do [ -d "$r" ] && S+=(-S "$r"); done
A=(); [ -d src/main/assets ] && A=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FW" "${S[@]}" "${A[@]}" \
  -J "$B/generated-sources/r" -F "$B/resources.ap_"
APP_R="$B/generated-sources/r/com/beltevo/user/R.java"
sed -i 's/public static final class/public static class/' "$APP_R"

# an R for the library and each aar package, its nested classes extending the app's
KINDS=$(grep -oE 'public static class [a-z]+' "$APP_R" | awk '{print $4}')
PKGS=$( (echo com.welnonia.library_base; for m in "$B"/aar/*/AndroidManifest.xml; do
  grep -oE 'package="[^"]+"' "$m" | head -1 | cut -d'"' -f2; done) | sort -u | grep -vx com.beltevo.user)
for p in $PKGS; do
  f="$B/generated-sources/r/${p//.//}/R.java"; mkdir -p "$(dirname "$f")"
  { echo "package $p;"; echo "public final class R {"
    for k in $KINDS; do echo "  public static final class $k extends com.beltevo.user.R.$k {}"; done
    echo "}"; } > "$f"
done

# kotlinx.android.synthetic accessors from the layouts
if [ -f stubs/synthetic/SyntheticGenerator.java ]; then
  java stubs/synthetic/SyntheticGenerator.java src/main/res/layout "$B/generated-sources/synthetic" src/main/java
fi
