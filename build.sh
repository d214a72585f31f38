#!/bin/sh -e
# Links resources at R.java's ids, runs the tests in Robolectric.
mvn -q test-compile
cd target
(cd test-classes && unzip -p $(find ~/.m2 -name monitor-1.8.0.aar) classes.jar | jar x)
awk '/class/{t=$5}/0x/{print "com.sellerex.books2920:"t"/"$4" = "substr($6,1,10)}' $(find ../src -name R.java) >ids
aapt2 compile --dir ../src/main/res -o res.zip
aapt2 link -o res.apk -I $(find ~/.m2 -name android-all-14*.jar) --manifest ../src/main/AndroidManifest.xml --stable-ids ids res.zip
cd ..
mvn test "$@"
