#!/usr/bin/env bash
# Android resources for a Maven + Robolectric build, with Debian's aapt (aapt1, package "aapt").
#   usage: build/android-res.sh <basedir> <android-all.jar>       (run by exec-maven-plugin, generate-sources)
# Input : target/aar-files/main/*.aar, target/aar-files/test/*.aar (maven-dependency-plugin copy-dependencies),
#         src/main/AndroidManifest.xml, src/main/res (with values/public.xml), optional src/main/assets,
#         src/main/java/<app package>/R.java (the hand-kept R class).
# Output: target/classes + target/test-classes   AAR classes.jar (and libs/*.jar) unpacked
#         target/generated-sources/aapt         R.java of every library package (NOT the app's)
#         target/resources.ap_                  compiled resources + assets for Robolectric (binary mode)
set -euo pipefail
export LC_ALL=C   # stable sort order => stable -S order and stable ids for library resources
cd "$1"; ANDROID_ALL=$2
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk   # Debian android-framework-res (API 29)
MANIFEST=src/main/AndroidManifest.xml
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $MANIFEST | head -1)
APP_R=src/main/java/${APP_PKG//.//}/R.java
MAX_API=29

rm -rf $T/aars $T/aapt-res $T/generated-sources/aapt $T/resources.ap_ $T/app-src
mkdir -p $T/aars $T/aapt-res $T/generated-sources/aapt $T/classes $T/test-classes

# 1. Unpack every AAR; its classes go where javac/kotlinc/surefire already look.
ORDER=()
unpack() {  # $1 dir of .aar files, $2 class output dir
  [ -d "$1" ] || return 0
  for f in $(ls "$1"/*.aar 2>/dev/null | sort); do
    n=$(basename "$f" .aar); d=$T/aars/$n
    if [ -d "$d" ]; then continue; fi          # test-scope copy also holds the main AARs
    mkdir -p "$d"
    unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
    done
    rm -f "$2/META-INF/MANIFEST.MF"
    ORDER+=("$n")
  done
}
unpack $T/aar-files/main $T/classes
unpack $T/aar-files/test $T/test-classes

# 2. Copy each AAR's res/ in a form aapt1 accepts (all edits are mechanical and keep the meaning):
#  - drop resource dirs for API levels above $MAX_API (values-v31, color-v31: they need android:color/system_*)
#  - <id name="x"/> (aapt2 shorthand)                           -> <item type="id" name="x"/>
#  - <attr format=".." name="android:x"/> (aapt2 ignores format) -> <attr name="android:x"/>
#  - <dimen name="x">30%</dimen> ("Fraction types not allowed")  -> <item name="x" type="dimen">30%</item>
#  - "@id/x" forward references in layouts                      -> "@+id/x"
SARGS=(-S src/main/res)
EXTRA=()
for n in "${ORDER[@]}"; do
  d=$T/aars/$n
  if [ -s "$d/R.txt" ]; then EXTRA+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
  [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f -print -quit)" ] || continue
  for sub in "$d"/res/*/; do
    q=$(basename "$sub")
    api=$(echo "$q" | sed -n 's/.*-v\([0-9][0-9]*\)$/\1/p')
    if [ -n "$api" ] && [ "$api" -gt $MAX_API ]; then continue; fi
    mkdir -p $T/aapt-res/$n/$q && cp -r "$sub". $T/aapt-res/$n/$q/
  done
  find $T/aapt-res/$n -path '*/values*' -name '*.xml' -exec sed -i \
    -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
    -e 's#<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>#<item name="\1" type="dimen">\2</item>#g' {} +
  find $T/aapt-res/$n -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  SARGS+=(-S $T/aapt-res/$n)
done

# 3. aapt1 aborts ("First type is not attr!") unless type 0x01 is attr or empty. public.xml puts attr at 0x03,
#    so every type that only libraries have gets an anchor <public> at a free type id (never 0x01).
APP_TYPES=$(grep -o 'type="[a-z]*"' src/main/res/values/public.xml | sort -u | sed 's/type="\(.*\)"/\1/')
USED=" $(grep -o 'id="0x7f[0-9a-f][0-9a-f]' src/main/res/values/public.xml | cut -c9-10 | sort -u | tr '\n' ' ')"
mkdir -p $T/aapt-res/_anchors/values
{
  echo '<resources>'
  next=2
  for t in anim animator array bool color dimen drawable font fraction id integer interpolator layout menu \
           mipmap navigation plurals raw string style transition xml; do
    if echo "$APP_TYPES" | grep -qx "$t"; then continue; fi
    name=$( { for dir in $T/aapt-res/*/$t $T/aapt-res/*/$t-*; do [ -d "$dir" ] && ls "$dir"; done
              cat $T/aapt-res/*/values*/*.xml | sed -n -e "s/.*<$t name=\"\([^\"]*\)\".*/\1/p" \
                -e "s/.*<item name=\"\([^\"]*\)\" type=\"$t\".*/\1/p" \
                -e "s/.*<item type=\"$t\" name=\"\([^\"]*\)\".*/\1/p"
              [ "$t" = array ] && cat $T/aapt-res/*/values*/*.xml | sed -n 's/.*<\(string-\|integer-\)array name="\([^"]*\)".*/\2/p'
            } 2>/dev/null | sed 's/\.[a-z0-9.]*$//' | sort | head -1 || true)
    [ -n "$name" ] || continue
    while [[ "$USED" == *" $(printf %02x $next) "* ]]; do next=$((next+1)); done
    printf '  <public type="%s" name="%s" id="0x7f%02x0000"/>\n' "$t" "$name" $next
    next=$((next+1))
  done
  echo '</resources>'
} > $T/aapt-res/_anchors/values/public.xml
SARGS+=(-S $T/aapt-res/_anchors)

# 4. Framework attrs newer than API 29 (androidx.core's styleable uses android:lStar, API 31): a stub "android"
#    package with their public ids (read from android-all's android.R$attr) is included next to framework-res.apk.
LAST_FW_ATTR=$(aapt dump resources $FRAMEWORK | sed -n 's/^ *spec resource 0x\(0101[0-9a-f]\{4\}\) android:attr\/.*/\1/p' | tail -1)
STUB=$T/aapt-res/_framework-stub
mkdir -p $STUB/res/values
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > $STUB/AndroidManifest.xml
javap -constants -cp "$ANDROID_ALL" 'android.R$attr' \
  | sed -n 's/.* static final int \([A-Za-z0-9_]*\) = \([0-9]*\);/\1 \2/p' \
  | while read -r a v; do
      if [ "$v" -gt $((16#$LAST_FW_ATTR)) ] && [ "$v" -lt $((16#01020000)) ]; then
        printf '  <attr name="%s"/>\n  <public type="attr" name="%s" id="0x%08x"/>\n' "$a" "$a" "$v"
      fi
    done | { echo '<resources>'; cat; echo '</resources>'; } > $STUB/res/values/attrs.xml
aapt package -f -x -M $STUB/AndroidManifest.xml -S $STUB/res -F $STUB/stub.apk

# 5. Compile everything into one package; R.java for the app package and for every library package.
AARGS=()
[ -d src/main/assets ] && AARGS+=(-A src/main/assets)
for d in $T/aars/*/assets; do if [ -d "$d" ]; then AARGS+=(-A "$d"); fi; done
EXTRA+=(com.rahimlis.badgedtablayout)   # the BadgedTabLayout stand-in (stubs/java) has no AAR; the app reads its R.id.snackbar_text
EXTRA_PKGS=$(printf '%s\n' "${EXTRA[@]}" | sort -u | grep -vx "$APP_PKG" | paste -sd: -)
CMD=(aapt package -f -m --auto-add-overlay --no-version-vectors
     -M $MANIFEST "${SARGS[@]}" "${AARGS[@]}"
     -I $FRAMEWORK -I $STUB/stub.apk
     -J $T/generated-sources/aapt --extra-packages "$EXTRA_PKGS"
     -F $T/resources.ap_)
echo "${CMD[@]}" > $T/aapt-command.txt
"${CMD[@]}" 2> >(grep -v 'is beyond type entryCount\|entry count inconsistent' >&2)

# 6. The app keeps its hand-kept R.java: check that aapt gave every entry exactly that id, then drop aapt's copy.
GEN_R=$T/generated-sources/aapt/${APP_PKG//.//}/R.java
awk -f build/rnorm.awk "$APP_R" | sort > $T/r-given.txt
awk -f build/rnorm.awk "$GEN_R" | sort > $T/r-aapt.txt
if [ -n "$(comm -23 $T/r-given.txt $T/r-aapt.txt)" ]; then
  echo "aapt ids differ from $APP_R:" >&2; comm -23 $T/r-given.txt $T/r-aapt.txt | head -50 >&2; exit 1
fi
echo "android-res: $(wc -l < $T/r-given.txt) ids of $APP_R confirmed; R for $(echo "$EXTRA_PKGS" | tr ':' '\n' | wc -l) library packages"
rm "$GEN_R"
