#!/bin/sh
# Runs in generate-sources, after dependency:copy-dependencies has put every AAR in target/aar/:
# 1) unzips each AAR to target/aar/<name>/ and its classes.jar (+ libs/*.jar) into target/classes, where
#    javac and the tests see them (Maven itself never puts an .aar on a classpath);
# 2) Debian's aapt (v1) compiles the app's res plus every AAR's res into R.java for the app package and for
#    every library package that has resources (target/generated-sources/r), and into the binary resource
#    table target/resources.ap_ that Robolectric loads (see src/test/resources/com/android/tools/),
#    with the app's assets; the packages named first in P get an R too, as the app's code imports them.
set -e
T=target; S=""; P=":app.quiz.game:ru.ralvadex.libtestranks:ru.ralvadex.libcontentfragment"
# up to date: nothing in the app's res/manifest nor any AAR is newer than the last resource table
[ -f $T/resources.ap_ ] && [ -z "$(find src/main/res src/main/assets src/main/AndroidManifest.xml $T/aar -newer $T/resources.ap_ | head -1)" ] && exit 0
mkdir -p $T/classes $T/generated-sources/r
for f in $T/aar/*.aar; do
  d=${f%.aar}; unzip -qo $f -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d $T/classes; done
  [ -d $d/res ] && S="$S -S $d/res"
  [ -s $d/R.txt ] && P="$P:$(grep -om1 ' package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"
done
# aapt1, unlike aapt2, knows no <id> tag, rejects a format on an android: attr in a declare-styleable,
# and cannot resolve a forward @id/ reference (it needs @+id/)
find $T/aar -path '*/res/values*' -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
  -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
find $T/aar -path '*/res/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets $S \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${P#:}" \
  -J $T/generated-sources/r -F $T/resources.ap_
# optional: drop aapt's javadoc from the ~30 full-size R.java files (77 MB -> 14 MB; javac 13 s -> 7 s)
find $T/generated-sources/r -name R.java -exec sed -i '/^ *\/\*\*/,/\*\//d' {} +
