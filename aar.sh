# Called by pom.xml with every .aar dependency: unpacks them, jetifies old support-library references,
# compiles all resources with aapt v1 (R classes + res.apk), writes Robolectric's test_config.properties.
set -e
cd target
rm -rf aar gen; mkdir -p aar gen test-classes/com/android/tools
for f; do d=aar/${f##*/}; unzip -qo $f -d $d; for j in $d/classes.jar $d/libs/*.jar; do [ ! -f $j ] || unzip -qo $j -d classes; done; done
grep -rl android/support classes | grep -v ^classes/android | python3 -c '
import sys
m=b"v4/view/ViewPager androidx/viewpager/widget/ViewPager v4/view/ androidx/core/view/ v4/content/ androidx/core/content/ v4/widget/NestedScrollView androidx/core/widget/NestedScrollView v4/app/Fragment androidx/fragment/app/Fragment v4/app/ androidx/core/app/ v7/widget/RecyclerView androidx/recyclerview/widget/RecyclerView design/widget/CoordinatorLayout androidx/coordinatorlayout/widget/CoordinatorLayout design/widget/AppBarLayout com/google/android/material/appbar/AppBarLayout annotation/ androidx/annotation/".split()
Z=[0,0,0,5,5,9,9,3,3,5,5,5,5,0,0,4,3,5,5,3,3]
for f in sys.stdin.read().split():
 d=open(f,"rb").read();n=int.from_bytes(d[8:10],"big");o=d[:10];i=10;k=1
 while k<n:
  t=d[i]
  if t==1:
   l=int.from_bytes(d[i+1:i+3],"big");s=d[i+3:i+3+l]
   for a,b in zip(m[::2],m[1::2]):s=s.replace(b"android/support/"+a,b)
   o+=b"\1"+len(s).to_bytes(2,"big")+s;i+=3+l
  else:o+=d[i:i+Z[t]];i+=Z[t];k+=t in(5,6)
  k+=1
 open(f,"wb").write(o+d[i:])'
sed -i -e 's/<id name=/<item type="id" name=/g' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' -e 's|"@id/|"@+id/|g' aar/*/res/*/*.xml
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $([ ! -d ../src/main/assets ] || echo -A ../src/main/assets) $(for d in aar/*/res; do echo -S $d; done) \
 -I /usr/share/android-framework-res/framework-res.apk -J gen -F res.apk --rename-manifest-package com.antai.propertyhx \
 --extra-packages $(sed -n 's/.*package="\([^"]*\)".*/\1/p' aar/*/AndroidManifest.xml | paste -sd:):top.torrovio.accesscontrol:top.torrovio.mainmodule:top.torrovio.setting:top.torrovio.foundation
javac -nowarn -d classes $(find gen -name R.java)
printf 'android_merged_manifest=%s/../src/main/AndroidManifest.xml\nandroid_resource_apk=%s/res.apk\n' $PWD $PWD > test-classes/com/android/tools/test_config.properties
