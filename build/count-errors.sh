#!/usr/bin/env bash
# Compiles the tree and counts the compile errors left per package. Kotlin compiles first; javac's
# errors show once Kotlin's are gone.
# BUILD_DIR (default target) lets several of these run at once on one tree.
cd "$(dirname "$0")/.."
dir=$(realpath -m "${BUILD_DIR:-target}"); mkdir -p "$dir"
mvn -B -o compile -Dbuild.dir="$dir" "$@" > "$dir/all-compile.log" 2>&1
errors() { grep -E "^\[ERROR\]" "$dir/all-compile.log" | grep -oE "$dir/src/[^ :]*\.(kt|java)(: \(|:\[)[0-9]+, ?[0-9]+" | tr -d ' ' | tr '(' '[' | sort -u; }
errors | sed -E "s|^$dir/src/||; s|/[^/]*$||" | sort | uniq -c | sort -rn
echo "total: $(errors | wc -l) errors (log: $dir/all-compile.log)"
