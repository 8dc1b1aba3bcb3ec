#!/usr/bin/env bash
# Run by Maven (generate-sources). Maven puts no AAR on a class path and no Android SDK is here, so
# this unpacks each AAR's classes into target/classes, links the app's resources with the AARs'
# through Debian's aapt into target/resources.ap_, and writes the R classes: the app's from aapt,
# each library's from its R.txt pointing at the app's values. Robolectric finds the apk through
# com/android/tools/test_config.properties.
set -euo pipefail
t=target
x=$t/aar-x
gen=$t/generated-sources/aapt
rm -rf "$x" "$gen"
mkdir -p "$x" "$gen" "$t/classes/com/android/tools"
res=()
for aar in "$t"/aar/*.aar; do
  d=$x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$t/classes"
  done
  [ -d "$d/res" ] && res+=(-S "$d/res")
done

# What aapt 1 (API 29) does not read in the AARs' resources, mended in the extracted copies.
sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|' "$x"/*/res/values/values.xml
sed -i 's|<attr format="[a-z]*" name="android:|<attr name="android:|' "$x"/constraintlayout-*/res/values/values.xml
sed -i '/<attr name="android:lStar"\/>/d' "$x"/core-*/res/values/values.xml

aapt package -f -m --auto-add-overlay --non-constant-id --no-crunch \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$t/resources.ap_"

for d in "$x"/*/; do
  [ -s "$d/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  dir=${pkg//.//}
  # A package whose R is committed keeps it.
  [ -f "src/main/java/$dir/R.java" ] && continue
  mkdir -p "$gen/$dir"
  # Symbols the app's R lacks (an R.txt may list a dependency's older ones) are left out.
  awk -v pkg="$pkg" '
    FNR == NR {
      if ($0 ~ /public static final class/) type = $5
      else if (match($0, /public static (final )?int(\[\])? [A-Za-z0-9_]+/)) {
        name = substr($0, RSTART, RLENGTH); sub(/.* /, "", name); have[type "." name] = 1
      }
      next
    }
    FNR == 1 { type = ""; printf "package %s;\n\npublic final class R {\n", pkg }
    { value = $3; sub(/android_lStar$/, "lStar", value) }
    !(($2 "." value) in have) { next }
    $2 != type { if (type != "") print "  }"; type = $2; printf "  public static final class %s {\n", type }
    { printf "    public static %s %s = com.torvato.app.R.%s.%s;\n", $1, $3, type, value }
    END { if (type != "") print "  }"; print "}" }' "$gen/com/torvato/app/R.java" "$d/R.txt" > "$gen/$dir/R.java"
done
echo "android_resource_apk=$PWD/$t/resources.ap_" > "$t/classes/com/android/tools/test_config.properties"
